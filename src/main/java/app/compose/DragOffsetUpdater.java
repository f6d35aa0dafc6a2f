package app.compose;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

/**
 * Transform handler for pinch zoom and pan, with scale held between 1 and 5 and the offset kept
 * within the scaled overflow.
 */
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float floatValue = ((Float) obj).floatValue();
        Object pan = obj2;
        ((Float) obj3).getClass();
        MutableState scaleState = this.scale;
        // The scale multiplies by the zoom factor and is then clamped. For example, 4 × 1.5 gives
        // 6, which clamps to 5.
        scaleState.setValue(Float.valueOf(RangesKt.coerceIn(((Number) scaleState.getValue()).floatValue() * floatValue, 1.0f, 5.0f)));
        BoxWithConstraintsScope constraintsScope = this.scope;
        float floatValue2 = (((Number) scaleState.getValue()).floatValue() - 1) * ComposeHelpersKt.maxWidth(constraintsScope);
        float floatValue3 = (((Number) scaleState.getValue()).floatValue() - 1) * ComposeHelpersKt.maxHeight(constraintsScope);
        // The allowed offset is half the extra size on each side. At scale 2 with a width of 1000,
        // x may range from -500 to 500.
        float f2 = floatValue2 / 2.0f;
        float f3 = floatValue3 / 2.0f;
        MutableState offsetState = this.offset;
        float e2 = ComposeHelpersKt.offsetX(offsetState.getValue());
        float floatValue4 = ((Number) scaleState.getValue()).floatValue();
        // The pan is multiplied by the current scale so the movement follows the finger on the
        // zoomed content. At scale 1 the bound is 0, so the offset stays at 0.
        float coercedX = RangesKt.coerceIn((ComposeHelpersKt.offsetX(pan) * floatValue4) + e2, -f2, f2);
        float f4 = ComposeHelpersKt.offsetY(offsetState.getValue());
        float floatValue5 = ((Number) scaleState.getValue()).floatValue();
        offsetState.setValue(ComposeHelpersKt.offset(coercedX, RangesKt.coerceIn((ComposeHelpersKt.offsetY(pan) * floatValue5) + f4, -f3, f3)));
        return Unit.INSTANCE;
    }
}
