package app.compose;

import core.Unit;

import functions.Lambda2;

import runtime.ComposeSupport;
import runtime.Composer;

/**
 * Restart lambda that only carries the changed flags and forces recomposition with bit 0.
 */
public final class SpacerLambda implements Lambda2 {

    public final int changedFlags;

    public SpacerLambda(int i2) {
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        com.bumptech.glide.d_2.g(ComposeSupport.updateChangedFlags(this.changedFlags | 1), composer);
        return Unit.INSTANCE;
    }
}
