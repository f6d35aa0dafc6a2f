/*
 * Turns one pinch or pan event into new scale and offset values. Zoom multiplies the current
 * scale, which is clamped to 1–5. Each offset axis is then clamped so the enlarged content cannot
 * move past the box edges. Rotation is read but ignored.
 */
package app.compose;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class DragOffsetUpdater implements Function3 {

    public final BoxWithConstraintsScope scope;
    public final MutableState scale;
    public final MutableState offset;

    public DragOffsetUpdater(BoxWithConstraintsScope constraintsScope, MutableState scaleState, MutableState offsetState) {
        this.scope = constraintsScope;
        this.scale = scaleState;
        this.offset = offsetState;
    }

    @Override
    public final Object invoke(Object zoomArg, Object pan, Object rotationArg) {
        float zoom = ((Float) zoomArg).floatValue();
        ((Float) rotationArg).getClass();
        MutableState scaleState = this.scale;
        // Example: scale 2 with zoom 1.5 gives 3, inside 1–5; zoom 0.4 from 2 gives 0.8, raised to
        // 1.
        scaleState.setValue(Float.valueOf(RangesKt.coerceIn(((Number) scaleState.getValue()).floatValue() * zoom, 1.0f, 5.0f)));
        BoxWithConstraintsScope constraintsScope = this.scope;
        // The extra size beyond the box is (scale − 1) × max width; at scale 3 and width 400 that
        // is 800, so maxX is 400.
        float extraWidth = (((Number) scaleState.getValue()).floatValue() - 1) * ComposeHelpersKt.maxWidth(constraintsScope);
        float extraHeight = (((Number) scaleState.getValue()).floatValue() - 1) * ComposeHelpersKt.maxHeight(constraintsScope);
        // At scale 1 both limits are 0, so the offset is forced back to zero.
        float maxX = extraWidth / 2.0f;
        float maxY = extraHeight / 2.0f;
        MutableState offsetState = this.offset;
        float currentX = ComposeHelpersKt.offsetX(offsetState.getValue());
        float currentScale = ((Number) scaleState.getValue()).floatValue();
        // The pan is multiplied by the new scale before it is added; a pan x of 10 at scale 3
        // moves by 30, then the result is clamped to ±maxX.
        float coercedX = RangesKt.coerceIn((ComposeHelpersKt.offsetX(pan) * currentScale) + currentX, -maxX, maxX);
        float currentY = ComposeHelpersKt.offsetY(offsetState.getValue());
        // Both axes are written together in one setValue.
        offsetState.setValue(ComposeHelpersKt.offset(coercedX, RangesKt.coerceIn((ComposeHelpersKt.offsetY(pan) * currentScale) + currentY, -maxY, maxY)));
        return Unit.INSTANCE;
    }
}
