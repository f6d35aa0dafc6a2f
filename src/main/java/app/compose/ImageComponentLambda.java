/*
 * Re-invokes ImageItemCard with the modifier, source string and two actions captured at
 * construction. The stored changed flags get 1 ORed in before updateChangedFlags. The default
 * flags are passed through unchanged.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageComponentLambda implements Function2 {

    public final Modifier modifier;
    public final String source;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changedFlags;
    public final int defaultFlags;

    public ImageComponentLambda(Modifier modifier, String str, Function0 callback, Function0 callback2, int i2, int i3) {
        this.modifier = modifier;
        this.source = str;
        this.firstAction = callback;
        this.secondAction = callback2;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        app.image.ImageComposables.ImageItemCard(this.modifier, this.source, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
