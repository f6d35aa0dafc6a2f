/*
 * Fills a Card with an image and a small clickable badge. It emits a Box layout node by hand, then
 * places inside it a Glide image with a shimmer placeholder and 500×500 request options. The badge
 * sits at the box's bottom end with a rounded, card-coloured background and 0.8 alpha. A click on
 * the badge runs the callback passed to the constructor. The image URL reaches GlideImage through
 * a lambda rebuilt only when the URL changes.
 */
package app.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.image.ImageUiKt;
import app.theme.AppThemeLocals;
import app.theme.AppColorScheme;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.components.ImageComponent;
import com.skydoves.landscapist.components.RememberImageComponentKt;
import com.skydoves.landscapist.glide.GlideImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Column-scoped content lambda for a Card; it takes the image URL and the click callback.
 */
public final class CardContent implements Function3 {

    public final String imageUrl;
    public final Function0 onClick;

    public CardContent(String str, Function0 callback) {
        this.imageUrl = str;
        this.onClick = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // Mask 17 covers value 1 and value 16; only 16 alone together with a composer that may
        // skip lets the whole card be skipped.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier emptyModifier = Modifier.Companion;
            // Top-start alignment with propagateMinConstraints false gives the plain Box measuring
            // rule.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Key hash, composition locals and materialized modifier are gathered before the node
            // exists because they are written into it right after.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // If this check fails, invalidApplier throws, so the throw after it is never reached.
            if (composer.getApplier() instanceof Applier) {
                composer.startReusableNode();
                // While inserting, a new layout node is created from the factory; otherwise the
                // node already in the slot table is reused.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ImageUiKt.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ImageUiKt.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written to the node only when inserting or when it differs from
                // the remembered one, which avoids redundant node updates.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    composer.updateRememberedValue(keyHash); composer.apply(keyHash, keyHashSetter);
                }
                ImageUiKt.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                Modifier imageModifier = ComposeHelpersKt.size(emptyModifier, 300);
                // ShimmerSingletons.lambda adds a shimmer plugin coloured from the theme's light
                // and grey text colours.
                ImageComponent component = RememberImageComponentKt.rememberImageComponent((Function3) ShimmerSingletons.lambda, composer, 0);
                ContentScale contentScale = ContentScale.Companion.getFillWidth();
                Alignment center = Alignment.Companion.getCenter();
                ImageOptions imageOptions = ComposeHelpersKt.imageOptions(center, contentScale);
                composer.startReplaceGroup(-916131213);
                String str = this.imageUrl;
                boolean changed = composer.changed(str);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // A new image-model lambda is made only on first composition or when the URL
                // changes.
                if (changed || remembered == empty) {
                    remembered = (Function0) () -> str;
                    composer.updateRememberedValue(remembered);
                }
                Function0 imageModel = (Function0) remembered;
                composer.endReplaceGroup();
                // Final mask 7980 marks which trailing parameters take their defaults. Request
                // options come from LabelLambda variant 1.
                GlideImage.GlideImage(imageModel, imageModifier, null, null, LabelLambda.REQUEST_OPTIONS, null, component, imageOptions, null, 0, null, null, null, composer, 48, 0, 7980);
                composer.startReplaceGroup(-916107445);
                Function0 callback = this.onClick;
                boolean changed2 = composer.changed(callback);
                Object remembered2 = composer.rememberedValue();
                // The click wrapper is rebuilt only when a different callback instance arrives;
                // DelegatingCallback simply invokes it.
                if (changed2 || remembered2 == empty) {
                    remembered2 = new DelegatingCallback(4, callback);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 clickAction = (Function0) remembered2;
                composer.endReplaceGroup();
                Modifier clickableModifier = ComposeHelpersKt.clickable(emptyModifier, clickAction);
                float f1;
                // Both values are 10 and are used as end and bottom padding.
                float f2 = f1 = 10;
                // Because clickable comes first in the chain, the 10 end and bottom padding lies
                // inside the click area; size 35 and alpha 0.8 apply after it.
                Modifier faded = AlphaKt.alpha(ComposeHelpersKt.size(ComposeHelpersKt.paddingEndBottom(clickableModifier, f1, f2), 35), 0.8f);
                Shape cornerShape = ComposeHelpersKt.rounded(8);
                composer.startReplaceGroup(1189863762);
                // The badge background uses the theme's card colour, read from the composition
                // local.
                AppColorScheme colors = (AppColorScheme) composer.consume(AppThemeLocals.colorSchemeLocal);
                composer.endReplaceGroup();
                // Padding 5 comes after the background, so the icon is inset 5 inside the rounded
                // background, and the box is aligned to the bottom end of the Box.
                Modifier badgeModifier = ComposeHelpersKt.padding(boxScope.align(ComposeHelpersKt.background(faded, colors.card, cornerShape), Alignment.Companion.getBottomEnd()), 5);
                // The empty content description is passed as it stands; 48 and 120 are the changed
                // flags and the default mask.
                ImageKt.Image(PainterResources_androidKt.painterResource(2131165581, composer, 0), "", badgeModifier, null, null, 0.0f, null, composer, 48, 120);
                // Ends the reusable node group that was opened above.
                composer.endNode();
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
