/*
 * Composes the image viewer's screen content inside the padding the caller passes in. invoke emits
 * three nested layout nodes: a full-size box, a column centred in it and a row inside the column.
 * Each node goes through the same sequence of start, create or reuse, then setting policy, locals,
 * key hash and modifier, and the three endNode calls close them in reverse order. The close icon,
 * the left button and the right button each get a click action held in the composition and rebuilt
 * only when the values it captures change.
 */
package app.image;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.chat.ImageViewModel;
import app.compose.ComposeHelpersKt;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.compose.DelegatingCallback;

import action.PromptAction;

/**
 * Screen body laid out as a box that holds a tinted top icon and a column with the image and a
 * row of two square buttons.
 */
public final class ImageViewerBody implements Function3 {
    /**
     * Wrapped in a DelegatingCallback for the close icon; passing a new function instance makes
     * that callback be rebuilt.
     */
    public final Function0 $onCloseClick;
    /**
     * Shown by ZoomableImage and captured by both button actions, so a new url rebuilds both.
     */
    public final String $imageUrl;
    /**
     * Captured only by the left button action.
     */
    public final Context $context;
    /**
     * Captured only by the right button action.
     */
    public final ImageViewModel $viewModel;

    public ImageViewerBody(Function0 onCloseClick, String imageUrl, Context context, ImageViewModel viewModel) {
        this.$onCloseClick = onCloseClick;
        this.$imageUrl = imageUrl;
        this.$context = context;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // Example: changed 16 with unchanged padding gives 16 | 2 = 18, which with getSkipping
        // true skips the whole body; if the padding changed, dirty is 20, the test fails and the
        // body runs again.
        int dirty = (changed & 6) == 0 ? changed | (composer.changed(innerPadding) ? 4 : 2) : changed;
        // With the skip taken, none of the three nodes is started, so no endNode runs either.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            // The background modifier comes first in the chain, before fillMaxSize and the
            // padding, so reordering them changes which area the colour covers.
            Modifier rootModifier = PaddingKt.padding(SizeKt.fillMaxSize(ComposeHelpersKt.background(modifier,
                    ImageUiKt.colors(composer).background, RectangleShapeKt.getRectangleShape()), 1.0f), innerPadding);
            MeasurePolicy rootMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Read before startReusableNode; the column and the row read their own hash and locals
            // the same way at their own position.
            int rootHash = composer.getCompoundKeyHash();
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Checked once and reused for the column and the row, since all three nodes go to the
            // same composer; invalidApplier throws, so no node is started without an applier.
            boolean hasApplier = composer.getApplier() instanceof Applier;
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A node is created only while inserting; on later passes the existing one is reused.
            if (composer.getInserting()) {
                // nodeFactory, read once from ComposeUiNode, builds the node for all three
                // inserts.
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ImageUiKt.set(composer, rootMeasurePolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ImageUiKt.set(composer, rootLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is applied only when inserting or when it differs from the remembered one,
            // so an unchanged position causes no update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                composer.updateRememberedValue(rootHash);
                composer.apply(rootHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ImageUiKt.set(composer, rootMaterialized, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Passed twice to paddingEach for the close icon's outer spacing.
            float topOffset = 30;
            Modifier topIconBackground = ComposeHelpersKt.background(ImageUiKt.paddingEach(modifier,
                    0.0F, topOffset, topOffset, 0.0F), ImageUiKt.colors(composer).card, RoundedCornerShapeKt.getCircleShape());
            // Each startReplaceGroup here is closed by endReplaceGroup right after its remember
            // block; leaving one open would misalign the groups of everything after it.
            composer.startReplaceGroup(1521137134);
            Function0 onCloseClick = this.$onCloseClick;
            boolean callbackChanged = composer.changed(onCloseClick);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The callback is rebuilt only when onCloseClick changed or nothing is stored yet,
            // so the clickable keeps a stable instance.
            if (callbackChanged || remembered == empty) {
                remembered = new DelegatingCallback(5, onCloseClick);
                composer.updateRememberedValue(remembered);
            }
            Function0 topIconClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The icon comes first in the box, so it is raised above the image that the column
            // centres, which would otherwise take its taps.
            Modifier topIconModifier = boxScope.align(ZIndexModifierKt.zIndex(ComposeHelpersKt.clickable(topIconBackground, topIconClick), 1.0f), Alignment.Companion.getTopEnd());
            // Also the corner value given to rounded() for both buttons and their borders, so
            // changing it alters the icon padding and the button corners together.
            float iconPadding = 10;
            Modifier topIconPadded = ComposeHelpersKt.padding(topIconModifier, iconPadding);
            androidx.compose.ui.graphics.painter.Painter topIconPainter = PainterResources_androidKt.painterResource(2131165578, composer, 0);
            long topIconTint = ImageUiKt.colors(composer).greyText;
            // The icon is tinted with the grey text colour (blend mode SrcIn).
            ImageKt.Image(topIconPainter, "", topIconPadded, null, null, 0.0F, ImageUiKt.tint(topIconTint), composer,
                    48, 56);
            // Centred in the box; the close icon above was placed first, at the top end.
            Modifier columnModifier = boxScope.align(modifier, Alignment.Companion.getCenter());
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageUiKt.set(composer, columnMeasurePolicy, setMeasurePolicy);
            ImageUiKt.set(composer, columnLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                composer.updateRememberedValue(columnHash);
                composer.apply(columnHash, setHash);
            }
            ImageUiKt.set(composer, columnMaterialized, setModifier);
            String imageUrl = this.$imageUrl;
            // ZoomableImage is the column's first child, so it sits above the button row, whose
            // padding call adds 40 of spacing.
            ImageUiKt.ZoomableImage(imageUrl, composer, 0);
            Modifier rowModifier = SizeKt.fillMaxWidth(ImageUiKt.paddingEach(modifier, 0.0F, 40, 0.0F, 0.0F), 1.0f);
            // SpaceEvenly spreads the two buttons with equal gaps across the row's full width.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getCenterVertically(), composer, 6);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageUiKt.set(composer, rowMeasurePolicy, setMeasurePolicy);
            ImageUiKt.set(composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                composer.updateRememberedValue(rowHash);
                composer.apply(rowHash, setHash);
            }
            ImageUiKt.set(composer, rowMaterialized, setModifier);
            Modifier leftBackground = ComposeHelpersKt.background(modifier, ImageUiKt.colors(composer).card,
                    ComposeHelpersKt.rounded(iconPadding));
            // Shared by both button borders, which both take lightText as their colour.
            float borderWidth = 1;
            long leftBorderColor = ImageUiKt.colors(composer).lightText;
            androidx.compose.ui.graphics.Shape leftBorderShape = ComposeHelpersKt.rounded(iconPadding);
            Modifier leftBordered = ImageUiKt.border(leftBackground, borderWidth, leftBorderColor,
                    leftBorderShape);
            composer.startReplaceGroup(244136520);
            // The context is compared by instance with changedInstance, the url by equality with
            // changed.
            Context context = this.$context;
            // The left action captures context and the image url, so a change in either one produces a
            // new action.
            boolean leftChanged = composer.changedInstance(context) | composer.changed(imageUrl);
            Object leftRemembered = composer.rememberedValue();
            if (leftChanged || leftRemembered == empty) {
                // PromptAction kind 4 takes the context, and kind 5 below takes the view model;
                // both take the url.
                leftRemembered = new PromptAction(4, context, imageUrl);
                composer.updateRememberedValue(leftRemembered);
            }
            Function0 leftClick = (Function0) leftRemembered;
            composer.endReplaceGroup();
            // The left chain applies background and border, then the click, then size 60 and
            // padding 9; the right chain applies size before the click and the border after it,
            // with padding 12. Example: if padding applies on each side, the left icon keeps 60 −
            // 18 = 42 and the right 60 − 24 = 36.
            Modifier leftClickable = ComposeHelpersKt.clickable(leftBordered, leftClick);
            float buttonSize = 60;
            Modifier leftIconModifier = ComposeHelpersKt.padding(
                    ComposeHelpersKt.size(leftClickable, buttonSize), 9);
            ImageKt.Image(PainterResources_androidKt.painterResource(2131165617, composer, 0), "", leftIconModifier, null, null, 0.0F, null,
                    composer, 48, 120);
            Modifier rightBackground = ComposeHelpersKt.size(ComposeHelpersKt.background(modifier,
                    ImageUiKt.colors(composer).card, ComposeHelpersKt.rounded(iconPadding)), buttonSize);
            composer.startReplaceGroup(244158566);
            ImageViewModel imageViewModel = this.$viewModel;
            // The right action is rebuilt when the view model or the image url changes.
            boolean rightChanged = composer.changedInstance(imageViewModel) | composer.changed(imageUrl);
            Object rightRemembered = composer.rememberedValue();
            if (rightChanged || rightRemembered == empty) {
                rightRemembered = new PromptAction(5, imageViewModel, imageUrl);
                composer.updateRememberedValue(rightRemembered);
            }
            Function0 rightClick = (Function0) rightRemembered;
            composer.endReplaceGroup();
            Modifier rightClickable = ComposeHelpersKt.clickable(rightBackground, rightClick);
            long rightBorderColor = ImageUiKt.colors(composer).lightText;
            androidx.compose.ui.graphics.Shape rightBorderShape = ComposeHelpersKt.rounded(iconPadding);
            Modifier rightIconModifier = ComposeHelpersKt.padding(ImageUiKt.border(rightClickable,
                    borderWidth, rightBorderColor, rightBorderShape), 12);
            ImageKt.Image(PainterResources_androidKt.painterResource(2131165581, composer, 0), "", rightIconModifier, null, null, 0.0F, null,
                    composer, 48, 120);
            // Closes the row, then the column, then the box; the three endNode calls must match
            // the three startReusableNode calls above.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
