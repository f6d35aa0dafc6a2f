package app.compose;

import core.Unit;

import functions.Lambda3;

import geometry.PackedOffset;

import layout.ConstraintsScope;

import runtime.MutableState;

import units.ConstraintValues;

import vectors.OffsetMath;

/**
 * Transform handler for pinch zoom and pan, with scale held between 1 and 5 and the offset kept
 * within the scaled overflow.
 */
public final class DragOffsetUpdater implements Lambda3 {

    public final ConstraintsScope scope;
    public final MutableState scale;
    public final MutableState offset;

    public DragOffsetUpdater(ConstraintsScope constraintsScope, MutableState scaleState, MutableState offsetState) {
        this.scope = constraintsScope;
        this.scale = scaleState;
        this.offset = offsetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float floatValue = ((Float) obj).floatValue();
        PackedOffset pan = (PackedOffset) obj2;
        ((Float) obj3).getClass();
        MutableState scaleState = this.scale;
        // The scale multiplies by the zoom factor and is then clamped. For example, 4 × 1.5 gives
        // 6, which clamps to 5.
        scaleState.setValue(Float.valueOf(com.bumptech.glide.c_2.q(((Number) scaleState.getValue()).floatValue() * floatValue, 1.0f, 5.0f)));
        ConstraintsScope constraintsScope = this.scope;
        float floatValue2 = (((Number) scaleState.getValue()).floatValue() - 1) * ConstraintValues.maxWidth(constraintsScope.constraints);
        float floatValue3 = (((Number) scaleState.getValue()).floatValue() - 1) * ConstraintValues.maxHeight(constraintsScope.constraints);
        // The allowed offset is half the extra size on each side. At scale 2 with a width of 1000,
        // x may range from -500 to 500.
        float f2 = floatValue2 / 2.0f;
        float f3 = floatValue3 / 2.0f;
        MutableState offsetState = this.offset;
        float e2 = PackedOffset.getX(((PackedOffset) offsetState.getValue()).packed);
        float floatValue4 = ((Number) scaleState.getValue()).floatValue();
        // The pan is multiplied by the current scale so the movement follows the finger on the
        // zoomed content. At scale 1 the bound is 0, so the offset stays at 0.
        float coercedX = com.bumptech.glide.c_2.q((PackedOffset.getX(pan.packed) * floatValue4) + e2, -f2, f2);
        float f4 = PackedOffset.getY(((PackedOffset) offsetState.getValue()).packed);
        float floatValue5 = ((Number) scaleState.getValue()).floatValue();
        offsetState.setValue(new PackedOffset(OffsetMath.pack(coercedX, com.bumptech.glide.c_2.q((PackedOffset.getY(pan.packed) * floatValue5) + f4, -f3, f3))));
        return Unit.INSTANCE;
    }
}
