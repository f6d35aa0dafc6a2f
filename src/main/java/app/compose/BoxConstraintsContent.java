/*
 * Shows a remote image, loaded with Glide through Landscapist, that fills its BoxWithConstraints
 * and can be pinch-zoomed and panned. The caller owns two MutableState holders, one for scale and
 * one for offset. Gesture events go from a TransformableState to a DragOffsetUpdater, which writes
 * new values into those states. The same two states are also given to the graphics-layer block of
 * the image modifier.
 */
package app.compose;

import androidx.compose.foundation.gestures.TransformableKt;
import androidx.compose.foundation.gestures.TransformableState;
import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.ContentScale;

import app.chat.store.ChatActionHandler;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.glide.GlideImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BoxConstraintsContent implements Function3 {

    /**
     * URL handed to GlideImage through a remembered lambda that is rebuilt only when this string
     * changes.
     */
    public final String imageUrl;
    /**
     * Shared with DragOffsetUpdater and the graphics-layer block, so a gesture's writes are
     * visible to the layer without passing values around.
     */
    public final MutableState scale;
    public final MutableState offset;

    public BoxConstraintsContent(String str, MutableState scaleState, MutableState offsetState) {
        this.imageUrl = str;
        this.scale = scaleState;
        this.offset = offsetState;
    }

    /**
     * Runs as the content of BoxWithConstraints; the third argument is the changed-flags int for
     * the scope parameter.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
        // When mask 6 is zero the caller gave no change information for the scope, so it is
        // compared here: 4 records "changed", 2 records "same".
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(constraintsScope) ? 4 : 2;
        }
        // The body is skipped only when flags & 19 equals 18 (scope marked same, 16 set, 1 clear)
        // and the composer reports it may skip; any other combination recomposes.
        if ((intValue & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1068812618);
            // Mask 14 isolates the scope bits; the value 4 is the "changed" mark set just above.
            boolean scopeChanged = (intValue & 14) == 4;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            MutableState offsetState = this.offset;
            MutableState scaleState = this.scale;
            // Rebuilt on first composition (empty slot) or when the scope changed, because
            // DragOffsetUpdater reads the max width and height from the scope it was given.
            if (scopeChanged || remembered == empty) {
                remembered = new DragOffsetUpdater(constraintsScope, scaleState, offsetState);
                composer.updateRememberedValue(remembered);
            }
            Function3 onTransform = (Function3) remembered;
            composer.endReplaceGroup();
            // rememberUpdatedState lets the TransformableState, created only once below, still
            // call the newest updater after the scope changes.
            State onTransformState = SnapshotStateKt.rememberUpdatedState(onTransform, composer, 0);
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                // The state is looked up on every gesture event, so a replaced updater takes
                // effect without recreating the TransformableState.
                remembered2 = TransformableStateKt.TransformableState((zoom, pan, rotation) -> { ((Function3) onTransformState.getValue()).invoke(zoom, pan, rotation); return Unit.INSTANCE; });
                composer.updateRememberedValue(remembered2);
            }
            TransformableState transformState = (TransformableState) remembered2;
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            composer.startReplaceGroup(-1068792732);
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                // Built only once from the scale and offset states and used as the graphicsLayer
                // block.
                remembered3 = new ChatActionHandler(7, scaleState, offsetState);
                composer.updateRememberedValue(remembered3);
            }
            Function1 layerBlock = (Function1) remembered3;
            composer.endReplaceGroup();
            // graphicsLayer comes before transformable in the chain; false and true are
            // lockRotationOnZoomPan and enabled.
            Modifier modifier = TransformableKt.transformable(GraphicsLayerModifierKt.graphicsLayer(fillElement, layerBlock), transformState, false, true);
            // FillHeight with centre alignment scales the image to the box height and centres it
            // horizontally.
            ContentScale contentScale = ContentScale.Companion.getFillHeight();
            Alignment center = Alignment.Companion.getCenter();
            ImageOptions imageOptions = ComposeHelpersKt.imageOptions(center, contentScale);
            composer.startReplaceGroup(-1068785156);
            String str = this.imageUrl;
            boolean changed = composer.changed(str);
            Object remembered4 = composer.rememberedValue();
            // Recreated only when the URL changes, so recompositions with the same URL hand
            // GlideImage the same function instance.
            if (changed || remembered4 == empty) {
                remembered4 = (Function0) () -> str;
                composer.updateRememberedValue(remembered4);
            }
            Function0 imageModel = (Function0) remembered4;
            composer.endReplaceGroup();
            // The last three ints are the changed flags and the default mask 8060 marking which
            // trailing parameters keep their defaults.
            GlideImage.GlideImage(imageModel, modifier, null, null, null, null, null, imageOptions, null, 0, null, null, null, composer, 0, 0, 8060);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
