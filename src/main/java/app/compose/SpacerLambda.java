/*
 * Re-invokes EmptyItem.Content with the stored changed flags, ORed with 1 and passed through
 * updateChangedFlags.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {

    public final int changedFlags;

    public SpacerLambda(int i2) {
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Content takes the flags first and the composer second, the reverse of the other
        // wrappers.
        app.image.EmptyItem.Content(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
        return Unit.INSTANCE;
    }
}
