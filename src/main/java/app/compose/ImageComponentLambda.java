package app.compose;

import core.Unit;

import functions.Callback;
import functions.Lambda2;

import runtime.ComposeSupport;
import runtime.Composer;

import ui.Modifier;

/**
 * Restart lambda that replays the stored arguments with bit 0 forced on, so the composable
 * re-runs.
 */
public final class ImageComponentLambda implements Lambda2 {

    public final Modifier modifier;
    public final String source;
    public final Callback firstAction;
    public final Callback secondAction;
    public final int changedFlags;
    public final int defaultFlags;

    public ImageComponentLambda(Modifier modifier, String str, Callback callback, Callback callback2, int i2, int i3) {
        this.modifier = modifier;
        this.source = str;
        this.firstAction = callback;
        this.secondAction = callback2;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * defaultFlags is passed unchanged so that omitted parameters keep their defaults.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        com.bumptech.glide.c_2.d(this.modifier, this.source, this.firstAction, this.secondAction, composer, ComposeSupport.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
