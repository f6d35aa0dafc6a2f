/*
 * Re-invokes EditableRow with the modifier, text, flag, value-change lambda and two actions
 * captured at construction, so the row can be composed again on its own. The stored changed flags
 * get 1 ORed in and pass through updateChangedFlags. The default flags are passed through
 * unchanged.
 */
package app.compose;

import common.ListUtils;

import core.Unit;

import functions.Callback;
import functions.Lambda1;
import functions.Lambda2;

import runtime.ComposeSupport;
import runtime.Composer;

import ui.Modifier;

public final class ComposableInvoker implements Lambda2 {

    public final Modifier modifier;
    public final String text;
    public final boolean flag;
    public final Lambda1 onValueChange;
    public final Callback firstAction;
    public final Callback secondAction;

    public ComposableInvoker(Modifier modifier, String str, boolean z, Lambda1 lambda, Callback callback, Callback callback2, int i2, int i3) {
        this.modifier = modifier;
        this.text = str;
        this.flag = z;
        this.onValueChange = lambda;
        this.firstAction = callback;
        this.secondAction = callback2;
        // Assigned before their declarations further down, which Java allows for final fields
        // assigned in the constructor.
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed only for its null check; the flags used are the ones
        // stored at construction.
        int x = ComposeSupport.updateChangedFlags(this.changedFlags | 1);
        ListUtils.EditableRow(this.modifier, this.text, this.flag, this.onValueChange, this.firstAction, this.secondAction, composer, x, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
