/*
 * Re-invokes Headers.Title with the captured text and the stored changed flags, ORed with 1 and
 * passed through updateChangedFlags.
 */
package app.compose;

import core.Unit;

import functions.Lambda2;

import runtime.ComposeSupport;
import runtime.Composer;

import screens.Headers;

public final class TitleLambda implements Lambda2 {

    public final String text;
    public final int changedFlags;

    public TitleLambda(String str, int i2) {
        this.text = str;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Headers.Title(this.text, composer, ComposeSupport.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
