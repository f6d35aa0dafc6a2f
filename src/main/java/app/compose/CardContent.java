package app.compose;

import app.theme.AppColorLocals;
import app.theme.AppColorScheme;

import common.ListUtils;

import components.FilePathUtils;

import core.Unit;

import extras.ResourceCloser;

import functions.Callback;
import functions.Lambda3;

import helpers.NodeHelpers;

import imagecomponent.ImageComponentBuilder;

import imaging.ImageOptions;

import internal.Intrinsics;

import layout.BoxMeasurePolicies;
import layout.ColumnScope;

import measure.ContentScale;
import measure.ContentScales;
import measure.MeasurePolicy;

import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import node.UiNode;

import runtime.Applier;
import runtime.ComposeSupport;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyValue;
import runtime.LocalMap;

import shape.CornerShape;
import shape.Shapes;

import suppliers.ConstantSupplier;

import ui.Alignment;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import ui.Modifier;

/**
 * Card body made of a full image with a small clickable badge anchored to the bottom-end corner,
 * inside a top-start box.
 */
public final class CardContent implements Lambda3 {

    public final String imageUrl;
    public final Callback onClick;

    public CardContent(String str, Callback callback) {
        this.imageUrl = str;
        this.onClick = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter("$this$Card", columnScope);
        // A masked value of 16 means the scope is stable, so a skipping composer may jump past the
        // card body.
        if ((intValue & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            MeasurePolicy measurePolicy = BoxMeasurePolicies.measurePolicy(Alignments.TOP_START, false);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, emptyModifier);
            UiNode.Companion.getClass();
            NodeFactory factory = NodeOps.factory;
            // The node can only be built through the expected applier type, and any other applier
            // aborts.
            if (composer.applier instanceof Applier) {
                composer.startReusableNode();
                // A new node is created on first composition, and the existing node is reused on
                // later passes.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeSupport.setProperty(composer, measurePolicy, NodeOps.setMeasurePolicy);
                ComposeSupport.setProperty(composer, localMap, NodeOps.setLocalMap);
                NodeSetter keyHashSetter = NodeOps.setKeyHash;
                // The key hash is written only when inserting or when it differs from the stored
                // value, which avoids redundant node updates.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    NodeHelpers.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                }
                ComposeSupport.setProperty(composer, materialized, NodeOps.setModifier);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                Modifier imageModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, 300);
                ImageComponentBuilder component = ResourceCloser.rememberImageComponent(GradientSingletons.lambda, composer);
                ContentScale contentScale = ContentScales.FILL_WIDTH;
                Alignment center = Alignments.CENTER;
                ImageOptions imageOptions = new ImageOptions(center, contentScale, 122);
                composer.startGroup(-916131213);
                String str = this.imageUrl;
                boolean changed = composer.changed(str);
                Object remembered = composer.rememberedValue();
                EmptyValue empty = ComposerDefaults.EMPTY;
                // The image model is rebuilt only when the url changes, so the image request keeps
                // the same identity across recompositions.
                if (changed || remembered == empty) {
                    remembered = new ConstantSupplier(4, str);
                    composer.updateRememberedValue(remembered);
                }
                Callback imageModel = (Callback) remembered;
                composer.endGroup(false);
                // Final mask 16172 marks which trailing parameters take their defaults. Request
                // options come from LabelLambda variant 1.
                com.bumptech.glide.d_2.e(imageModel, imageModifier, null, null, LabelLambda.REQUEST_OPTIONS, null, component, imageOptions, false, null, 0, null, null, null, composer, 48, 0, 16172);
                composer.startGroup(-916107445);
                Callback callback = this.onClick;
                boolean changed2 = composer.changed(callback);
                Object remembered2 = composer.rememberedValue();
                // The click wrapper is remembered per callback, so the clickable modifier stays
                // equal while onClick is unchanged.
                if (changed2 || remembered2 == empty) {
                    remembered2 = new DelegatingCallback(4, callback);
                    composer.updateRememberedValue(remembered2);
                }
                Callback clickAction = (Callback) remembered2;
                composer.endGroup(false);
                Modifier clickableModifier = FilePathUtils.clickable(emptyModifier, false, null, clickAction, 7);
                float f1;
                // Padding of 10 is applied to both end and bottom so the badge sits inset from the
                // corner.
                float f2 = f1 = 10;
                Modifier faded = ListUtils.alpha(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.i(clickableModifier, 0.0f, 0.0f, f1, f2, 3), 35), 0.8f);
                CornerShape cornerShape = Shapes.rounded(8);
                composer.startGroup(1189863762);
                AppColorScheme colors = (AppColorScheme) composer.consume(AppColorLocals.lightColorsLocal);
                composer.endGroup(false);
                Modifier badgeModifier = androidx.compose.foundation.layout.a_2.f(boxScope.a(androidx.compose.foundation.a_2.a(faded, colors.card, cornerShape), Alignments.BOTTOM_END), 5);
                ListUtils.Image(com.bumptech.glide.d_2.Q(2131165581, composer, 0), "", badgeModifier, null, null, 0.0f, null, composer, 48, 120);
                // Closing with true ends the reusable node group that was opened above.
                composer.endGroup(true);
            } else {
                // invalidApplier throws, so the throw null after it is never reached.
                ComposeSupport.invalidApplier();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
