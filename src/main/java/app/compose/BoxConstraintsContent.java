package app.compose;

import androidx.compose.foundation.layout.FillElement;

import app.chat.store.ChatActionHandler;

import core.Unit;

import functions.Callback;
import functions.Lambda1;
import functions.Lambda3;

import gestures.StateForwarder;

import imaging.ImageOptions;

import internal.Intrinsics;

import layout.ConstraintsScope;

import measure.ContentScale;
import measure.ContentScales;

import runtime.ComposeSupport;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyValue;
import runtime.MutableState;

import suppliers.ConstantSupplier;

import transform.TransformState;

import ui.Alignment;
import ui.Alignments;
import ui.Modifier;

/**
 * Zoomable full-size image. State lives in the scale and offset held by the caller, and the bounds
 * come from the box constraints.
 */
public final class BoxConstraintsContent implements Lambda3 {

    public final String imageUrl;
    public final MutableState scale;
    public final MutableState offset;

    public BoxConstraintsContent(String str, MutableState scaleState, MutableState offsetState) {
        this.imageUrl = str;
        this.scale = scaleState;
        this.offset = offsetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope constraintsScope = (ConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter("$this$BoxWithConstraints", constraintsScope);
        // When the caller has not said whether the scope changed, it is compared here, giving 4 if
        // changed and 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(constraintsScope) ? 4 : 2;
        }
        if ((intValue & 19) != 18 || !composer.isSkipping()) {
            composer.startGroup(-1068812618);
            // The transform handler is recreated only when the constraints scope changes, so the
            // pan limits follow a resize.
            boolean scopeChanged = (intValue & 14) == 4;
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            MutableState offsetState = this.offset;
            MutableState scaleState = this.scale;
            if (scopeChanged || remembered == empty) {
                remembered = new DragOffsetUpdater(constraintsScope, scaleState, offsetState);
                composer.updateRememberedValue(remembered);
            }
            Lambda3 onTransform = (Lambda3) remembered;
            composer.endGroup(false);
            // Because the handler is read through updated state, the transform state created once
            // below always calls the latest handler.
            MutableState onTransformState = ComposeSupport.rememberUpdatedState(onTransform, composer);
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new TransformState(new StateForwarder(3, onTransformState));
                composer.updateRememberedValue(remembered2);
            }
            TransformState transformState = (TransformState) remembered2;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            composer.startGroup(-1068792732);
            Object remembered3 = composer.rememberedValue();
            // The graphics layer block is created once, since it reads the scale and offset states
            // directly.
            if (remembered3 == empty) {
                remembered3 = new ChatActionHandler(7, scaleState, offsetState);
                composer.updateRememberedValue(remembered3);
            }
            Lambda1 layerBlock = (Lambda1) remembered3;
            composer.endGroup(false);
            Modifier modifier = androidx.compose.foundation.gestures.b_2.b(androidx.compose.ui.graphics.a_2.a(fillElement, layerBlock), transformState);
            ContentScale contentScale = ContentScales.FILL_HEIGHT;
            Alignment center = Alignments.CENTER;
            ImageOptions imageOptions = new ImageOptions(center, contentScale, 122);
            composer.startGroup(-1068785156);
            String str = this.imageUrl;
            boolean changed = composer.changed(str);
            Object remembered4 = composer.rememberedValue();
            // The image model is rebuilt only when the url changes.
            if (changed || remembered4 == empty) {
                remembered4 = new ConstantSupplier(4, str);
                composer.updateRememberedValue(remembered4);
            }
            Callback imageModel = (Callback) remembered4;
            composer.endGroup(false);
            com.bumptech.glide.d_2.e(imageModel, modifier, null, null, null, null, null, imageOptions, false, null, 0, null, null, null, composer, 0, 0, 16252);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
