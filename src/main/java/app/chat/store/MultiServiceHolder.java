package app.chat.store;

import ads.AdLoadFailureListener;

import adsdk.AdFailure;

import analytics.MeasurementValue;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.cardview.widget.CardView;

import buffers.SharedBuffer;

import callbacks.ActivityCallbackTarget;

import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.v_2;

import crashreport.SettingsRequest;

import decoding.DecoderListener;

import engine.CacheStrategy;
import engine.DataCacheKey;
import engine.FetcherCallback;
import engine.SourceLoader;

import events.EventReceiver;

import files.FileStore;

import fragments.FragmentOperation;

import hooks.ActivityAction;
import hooks.ActivityListener;

import http.HttpRequest;

import httpresult.HttpResult;

import install.InstallationIdProvider;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.text.BreakIterator;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import layout.NodeSet;

import load.DecodeOptions;
import load.LoadKey;

import loading.LoadRequest;

import logging.CrashLogger;

import mediation.AdLog;
import mediation.MediationAdapterHolder;
import mediation.MediationCallbackProxy;

import net.ParsedResponse;
import net.ResponseCallback;
import net.ResponseParser;
import net.Throwables;

import nodes.LayoutNode;
import nodes.SortedEntries;

import org.json.JSONObject;

import os.CancelListener;

import persistence.Database;

import pools.SizedPool;

import resources.ResourceWrapper;

import segment.SegmentFinder;
import segment.WordBoundaryIterator;

import statements.SharedStatement;

import vectors.ObjectVector;

/**
 * A general pair holder: primary and secondary hold different types depending on which constructor
 * built it and which method is used, and each method casts them to the types it expects.
 */
public final class MultiServiceHolder implements CancelListener, AdLoadFailureListener, SegmentFinder, ActivityAction, v_2, com.bumptech.glide.load.data.d_2 {
    public Object primary;
    public Object secondary;

    public MultiServiceHolder(int variant) {
        switch (variant) {
            case 7:
                // Variant 7 pairs a pool of size 11 with a shared buffer, variant 20 pairs two
                // node sets, and any other variant pairs a 16-slot reference vector with a
                // reference queue.
                this.primary = new SizedPool(11);
                this.secondary = new SharedBuffer();
                return;
            case 20:
                this.primary = new NodeSet(7);
                this.secondary = new NodeSet(7);
                return;
            default:
                this.primary = new ObjectVector(new Reference[16]);
                this.secondary = new ReferenceQueue();
                return;
        }
    }

    public static void addCrashlyticsHeaders(ValueHolder holder, SettingsRequest request) {
        putHeader(holder, "X-CRASHLYTICS-GOOGLE-APP-ID", request.googleAppId);
        putHeader(holder, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(holder, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.2.12");
        putHeader(holder, "Accept", "application/json");
        putHeader(holder, "X-CRASHLYTICS-DEVICE-MODEL", request.deviceModel);
        putHeader(holder, "X-CRASHLYTICS-OS-BUILD-VERSION", request.osBuildVersion);
        putHeader(holder, "X-CRASHLYTICS-OS-DISPLAY-VERSION", request.osDisplayVersion);
        putHeader(holder, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallationIdProvider) request.installationIdProvider).getInstallationId());
    }

    public static void putHeader(ValueHolder holder, String name, String value) {
        // Null values are skipped, so optional request fields add no header.
        if (value != null) {
            ((HashMap) holder.headers).put(name, value);
        }
    }

    public static ResourceWrapper decodeAnimatedDrawable(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DecoderListener(width, height, options));
        // Anything other than an animated drawable is an error for this decoder path.
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new ResourceWrapper(2, (AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    public static HashMap createReportParams(SettingsRequest request) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", request.buildVersion);
        hashMap.put("display_version", request.displayVersion);
        hashMap.put("source", Integer.toString(request.source));
        String instanceId = request.instanceId;
        // Instance is added only when non-null and non-empty; the other three keys are always
        // present, possibly with null values.
        if (!TextUtils.isEmpty(instanceId)) {
            hashMap.put("instance", instanceId);
        }
        return hashMap;
    }

    @Override // SegmentFinder
    public final int previousStartBoundary(int i) {
        // Steps back until the boundary is preceded by a non-space character; -1 means there is no
        // earlier boundary.
        do {
            WordBoundaryIterator iterator = (WordBoundaryIterator) this.secondary;
            iterator.checkOffset(i);
            i = ((BreakIterator) iterator.breakIterator).preceding(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i)));
        return i;
    }

    @Override // SegmentFinder
    public final int nextEndBoundary(int i) {
        do {
            WordBoundaryIterator iterator = (WordBoundaryIterator) this.secondary;
            iterator.checkOffset(i);
            i = ((BreakIterator) iterator.breakIterator).following(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i - 1)));
        return i;
    }

    @Override // com.bumptech.glide.load.data.d_2
    public final void c(Exception exc) {
        SourceLoader loader = (SourceLoader) this.secondary;
        LoadRequest request = (LoadRequest) this.primary;
        LoadRequest currentLoad = loader.currentLoad;
        // Results from a request that is no longer the current load are dropped silently.
        if (currentLoad != null && currentLoad == request) {
            SourceLoader activeLoader = (SourceLoader) this.secondary;
            LoadRequest activeRequest = (LoadRequest) this.primary;
            FetcherCallback callback = activeLoader.callback;
            DataCacheKey originalKey = activeLoader.originalKey;
            com.bumptech.glide.load.data.e_2 fetcher = activeRequest.fetcher;
            callback.onFetchFailed(originalKey, exc, fetcher, fetcher.e());
        }
    }

    @Override // com.bumptech.glide.load.data.d_2
    public final void d(Object obj) {
        SourceLoader loader = (SourceLoader) this.secondary;
        LoadRequest request = (LoadRequest) this.primary;
        LoadRequest currentLoad = loader.currentLoad;
        if (currentLoad != null && currentLoad == request) {
            SourceLoader activeLoader = (SourceLoader) this.secondary;
            LoadRequest activeRequest = (LoadRequest) this.primary;
            CacheStrategy cacheStrategy = activeLoader.helper.cacheStrategy;
            // Cacheable non-null data is stored and the work rescheduled; null or non-cacheable
            // data is passed on directly.
            if (obj != null && cacheStrategy.isDataCacheable(activeRequest.fetcher.e())) {
                activeLoader.pendingData = obj;
                activeLoader.callback.reschedule();
                return;
            } else {
                FetcherCallback callback = activeLoader.callback;
                LoadKey sourceKey = activeRequest.sourceKey;
                com.bumptech.glide.load.data.e_2 fetcher = activeRequest.fetcher;
                callback.onFetchReady(sourceKey, obj, fetcher, fetcher.e(), activeLoader.originalKey);
                return;
            }
        }
    }

    @Override // ActivityAction
    public final void run(ActivityCallbackTarget target) {
        target.attach((Activity) this.primary, (ActivityListener) this.secondary);
    }

    @Override // SegmentFinder
    public final int nextStartBoundary(int i) {
        while (true) {
            WordBoundaryIterator iterator = (WordBoundaryIterator) this.secondary;
            iterator.checkOffset(i);
            i = ((BreakIterator) iterator.breakIterator).following(i);
            if (i == -1) {
                return -1;
            }
            CharSequence text = (CharSequence) this.primary;
            // Reaching the end of the text means no further start exists, so -1 is returned.
            if (i == text.length()) {
                break;
            }
            if (!Character.isWhitespace(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // com.google.android.gms.internal.measurement.v_2
    public final MeasurementValue g(o_2 value) {
        String key = (String) this.secondary;
        MeasurementValue target = (MeasurementValue) this.primary;
        target.set(key, value);
        return target;
    }

    @Override // SegmentFinder
    public final int previousEndBoundary(int i) {
        do {
            WordBoundaryIterator iterator = (WordBoundaryIterator) this.secondary;
            iterator.checkOffset(i);
            i = ((BreakIterator) iterator.breakIterator).preceding(i);
            // Position 0 cannot be an end boundary, because there is no character before it to
            // check.
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(i - 1)));
        return i;
    }

    public final void addNode(LayoutNode node, boolean affectsPrimary) {
        NodeSet secondSet = (NodeSet) this.secondary;
        NodeSet firstSet = (NodeSet) this.primary;
        // A secondary-only add cancels a matching primary entry instead; only when nothing was
        // removed does the node go into the secondary set.
        if (affectsPrimary) {
            firstSet.add(node);
        } else if (firstSet.remove(node)) {
            return;
        }
        secondSet.add(node);
    }

    /**
     * Acquire fails once the secondary flag is set; each success must be matched by one unblock.
     */
    public final boolean tryAcquire() {
        synchronized (this) {
            if (!((AtomicBoolean) this.secondary).get()) {
                ((AtomicInteger) this.primary).incrementAndGet();
                return true;
            }
            return false;
        }
    }

    public final void notifyFailure(Throwable th) {
        // Errors thrown by the failure callback are logged rather than propagated, unless they are
        // fatal.
        try {
            ((ResponseCallback) this.primary).onFailure((ResponseParser) this.secondary, th);
        } catch (Throwable th2) {
            Throwables.throwIfFatal(th2);
            th2.printStackTrace();
        }
    }

    public final boolean removeNode(LayoutNode node, boolean primaryOnly) {
        boolean removed = ((NodeSet) this.primary).remove(node);
        // The secondary set is checked only when primaryOnly is false and the node was not in the
        // primary set.
        return primaryOnly ? removed : removed || ((NodeSet) this.secondary).remove(node);
    }

    @Override // AdLoadFailureListener
    public final void onFailure(AdFailure failure) {
        MediationCallbackProxy callback = (MediationCallbackProxy) this.primary;
        try {
            String canonicalName = ((MediationAdapterHolder) this.secondary).adapter.getClass().getCanonicalName();
            int code = failure.code;
            String message = (String) failure.message;
            AdLog.info(canonicalName + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + ((String) failure.domain));
            callback.onAdFailedWithError(failure.toAdError());
            callback.onAdFailedWithMessage(message, code);
            callback.onAdFailedWithCode(code);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override // CancelListener
    public final void onCancel() {
        ((Animator) this.primary).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            StringBuilder sb = new StringBuilder("Animator from operation ");
            sb.append((FragmentOperation) this.secondary);
            sb.append(" has been canceled.");
            Log.v("FragmentManager", sb.toString());
        }
    }

    public final void createMarker() {
        String markerName = (String) this.primary;
        try {
            FileStore fileStore = (FileStore) this.secondary;
            fileStore.getClass();
            new File((File) fileStore.rootDir, markerName).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerName), e);
        }
    }

    public final JSONObject parseSettingsResponse(HttpResult result) {
        JSONObject settings = null;
        String format = String.format(Locale.US, "Settings response code was: %d", Integer.valueOf(result.code));
        CrashLogger logger = CrashLogger.instance;
        logger.debug(format);
        int code = result.code;
        String url = (String) this.primary;
        // Only status codes 200 to 203 are parsed; any other status or unparseable body returns
        // null.
        boolean successful = code == 200 || code == 201 || code == 202 || code == 203;
        String body = result.body;
        if (successful) {
            try {
                settings = new JSONObject(body);
            } catch (Exception e) {
                logger.error(e, "Failed to parse settings JSON from ".concat(url));
                logger.error(null, "Settings response ".concat(body));
            }
        } else {
            String message = "Settings request failed; (status: " + code + ") from " + url;
            if (logger.isLoggable(6)) {
                Log.e("FirebaseCrashlytics", message, null);
            }
        }
        return settings;
    }

    public final boolean hasNodes() {
        return (((SortedEntries) ((NodeSet) this.secondary).entries).isEmpty() && ((SortedEntries) ((NodeSet) this.primary).entries).isEmpty()) ? false : true;
    }

    public final void handleAnalyticsMessage(int id, Bundle bundle) {
        Locale locale = Locale.US;
        String str = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            // Events whose params "_o" equals "clx" go to primary, all others to secondary; a
            // missing receiver drops the event.
            EventReceiver receiver = (EventReceiver) ("clx".equals(params.getString("_o")) ? this.primary : this.secondary);
            if (receiver != null) {
                receiver.onEvent(string, params);
            }
        }
    }

    public final void handleRequest(HttpRequest request) {
        ResponseParser parser = (ResponseParser) this.secondary;
        ParsedResponse response;
        try {
            // A parse failure goes to the failure callback; once parsing succeeds, an error in the
            // response callback is only logged.
            response = parser.parse(request);
        } catch (Throwable th) {
            Throwables.throwIfFatal(th);
            notifyFailure(th);
            return;
        }
        try {
            ((ResponseCallback) this.primary).onResponse(parser, response);
        } catch (Throwable th) {
            Throwables.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    public final void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.secondary;
        cardView.w.set(left, top, right, bottom);
        Rect rect = cardView.v;
        // The new padding is added to the card's existing inset rect on each side.
        CardView.a(cardView, rect.left + left, rect.top + top, rect.right + right, rect.bottom + bottom);
    }

    public final void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            // The count is decremented before the check, so an extra unblock leaves it negative
            // even though it throws.
            if (((AtomicInteger) this.primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.".toString());
            }
        }
    }

    public MultiServiceHolder() {
    }

    public MultiServiceHolder(Database database, int variant) {
        this.primary = database;
        switch (variant) {
            case 19:
                this.secondary = new SharedStatement(database, 3);
                return;
            default:
                this.secondary = new EntityInserter(0);
                return;
        }
    }

    public MultiServiceHolder(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    /**
     * The boolean only selects this overload; arguments are stored in the order second, first.
     */
    public MultiServiceHolder(Object second, Object first, boolean swapped) {
        this.secondary = second;
        this.primary = first;
    }
}
