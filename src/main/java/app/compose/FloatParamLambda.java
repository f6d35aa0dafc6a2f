/*
 * Re-invokes ValueIndicator with the modifier, count, fraction and enabled flag captured at
 * construction. The stored changed flags get 1 ORed in before updateChangedFlags.
 */
package app.compose;

import core.Unit;

import functions.Lambda2;

import resources.ResourceHelpers;

import runtime.ComposeSupport;
import runtime.Composer;

import ui.Modifier;

public final class FloatParamLambda implements Lambda2 {

    public final Modifier modifier;
    public final int count;
    public final float fraction;
    public final boolean enabled;
    public final int changedFlags;

    public FloatParamLambda(Modifier modifier, int i2, float f2, boolean z, int i3) {
        this.modifier = modifier;
        this.count = i2;
        this.fraction = f2;
        this.enabled = z;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int x = ComposeSupport.updateChangedFlags(this.changedFlags | 1);
        ResourceHelpers.ValueIndicator(this.modifier, this.count, this.fraction, this.enabled, composer, x);
        return Unit.INSTANCE;
    }
}
