/*
 * Gives image-loading code one shared, application-scoped context that carries its collaborators:
 * an array pool, settings, a component map, a list of entries, a resource registry and a
 * view-holder binding. All of these are handed in once through the constructor and exposed as
 * final fields, while the request manager is reached through a Lazy wrapper around the factory
 * instead of being held directly. A static block builds one default RequestOptions for the whole
 * process.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import app.media.util.AppUtils;

import manager.RequestManagerFactory;

import registry.Registry;

import options.DefaultOptions;

import holder.ViewHolderBinding;

import pool.ArrayPool;

import settings.SettingsContext;

import collection.ComponentMap;

import resource.ResourceRegistry;

import lazy.Lazy;

import java.util.List;
import java.util.Map;

public final class GlideContext extends ContextWrapper {
    /**
     * Built once when the class loads and shared by every caller, so changes to its options field
     * are seen everywhere.
     */
    public static final RequestOptions DEFAULT_REQUEST_OPTIONS;
    public final ArrayPool arrayPool;
    public final Lazy requestManagerProvider;
    public final AppUtils appUtils;
    public final SettingsContext settingsContext;
    public final List entries;
    public final Map componentMap;
    public final ResourceRegistry resourceRegistry;
    public final ViewHolderBinding viewHolderBinding;
    public final int level = 4;
    /**
     * Not set by the constructor, so it stays null until some other code assigns it.
     */
    public Registry registry;

    static {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.options = DefaultOptions.INSTANCE;
        DEFAULT_REQUEST_OPTIONS = requestOptions;
    }

    public GlideContext(Context context, ArrayPool arrayPool, RequestManagerFactory requestManagerFactory, AppUtils appUtils, SettingsContext settingsContext, ComponentMap componentMap, List list, ResourceRegistry resourceRegistry, ViewHolderBinding viewHolderBinding) {
        // Wraps the application context rather than the context passed in, so this object never
        // holds on to an activity or other short-lived context.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.appUtils = appUtils;
        this.settingsContext = settingsContext;
        this.entries = list;
        this.componentMap = componentMap;
        this.resourceRegistry = resourceRegistry;
        this.viewHolderBinding = viewHolderBinding;
        // Only the factory is stored here; getRequestManager asks this Lazy for the manager and
        // casts the result.
        this.requestManagerProvider = new Lazy(requestManagerFactory);
    }

    public final RequestManager getRequestManager() {
        return (RequestManager) this.requestManagerProvider.get();
    }
}
