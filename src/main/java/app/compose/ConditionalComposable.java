/*
 * Re-invokes one of two composables, and the constructor used fixes which one. The List
 * constructor sets variant 1, which calls ItemList. The String constructor sets variant 0, which
 * calls SettingRow. The payload, first and second fields are stored untyped and cast back in
 * invoke. Each constructor stores exactly the types its variant casts to, so the casts match.
 */
package app.compose;

import components.FilePathUtils;

import core.FunctionType;
import core.Unit;

import functions.Callback;
import functions.Lambda1;
import functions.Lambda2;

import java.util.List;

import logging.AppLogger;

import runtime.ComposeSupport;
import runtime.Composer;

import ui.Modifier;

public final class ConditionalComposable implements Lambda2 {

    public final int variant;
    public final Modifier modifier;
    /**
     * Holds a List for variant 1 and a String for variant 0.
     */
    public final Object payload;
    public final boolean flag;
    /**
     * Holds Lambda1 values for variant 1 and Callback values for variant 0; FunctionType covers
     * both.
     */
    public final FunctionType first;
    public final FunctionType second;

    public ConditionalComposable(Modifier modifier, List items, boolean z, Lambda1 lambda, Lambda1 lambda2, int i2) {
        this.variant = 1;
        this.modifier = modifier;
        this.payload = items;
        this.flag = z;
        this.first = lambda;
        this.second = lambda2;
        this.changedFlags = i2;
    }

    public ConditionalComposable(Modifier modifier, boolean z, String str, Callback callback, Callback callback2, int i2) {
        this.variant = 0;
        this.modifier = modifier;
        this.flag = z;
        this.payload = str;
        this.first = callback;
        this.second = callback2;
        this.changedFlags = i2;
    }

    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result;
        // Any value other than 0 falls to default, but only the two constructors set variant, so
        // default means the list form.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags get 1 ORed in before updateChangedFlags; the incoming Integer
                // is only checked for null.
                int x = ComposeSupport.updateChangedFlags(this.changedFlags | 1);
                AppLogger.SettingRow(this.modifier, this.flag, (String) this.payload, (Callback) this.first, (Callback) this.second, composer, x);
                result = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int x2 = ComposeSupport.updateChangedFlags(this.changedFlags | 1);
                FilePathUtils.ItemList(this.modifier, (List) this.payload, this.flag, (Lambda1) this.first, (Lambda1) this.second, composer2, x2);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
