/*
 * Renders the image-generation screen body inside the given inner padding, as a Compose content
 * lambda. It emits an outer full-size column with the theme background. Inside it sits a column
 * padded 16 horizontally, holding an empty-state note when chats is empty, then the chat list
 * weighted to fill the remaining height. At the bottom it shows either a speaking panel with a
 * stop button or the prompt input. The bottom panel choice, the loading flag, the enabled flag and
 * the prompt are all read from state during composition, so a change to them recomposes this body.
 * Callbacks passed down are remembered in composer slots and rebuilt only when the values they
 * capture change.
 */
package app.image;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.chat.ImageViewModel;
import app.compose.ComposeHelpersKt;

import actions.ViewModelStateAction;

import callbacks.ContextCallback;

import components.FilePathUtils;

import input.ListUtils;


import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageGenerationContent implements Function3 {
    /**
     * Observed UI state holding an ImageGenerationState; each getValue during composition
     * subscribes this body to it.
     */
    public final State state;
    public final Context context;
    public final ImageViewModel viewModel;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Observed state holding the List given to the chat list and tested for the empty-state note.
     */
    public final State chats;

    public ImageGenerationContent(State state, Context context, ImageViewModel viewModel, ActivityResultLauncher permissionLauncher, State chats) {
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
        this.permissionLauncher = permissionLauncher;
        this.chats = chats;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // The bits under 6 carry the caller's verdict on innerPadding. When both are clear, the
        // composer compares the value itself and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(innerPadding) ? 4 : 2;
        }
        // The body is skipped only when the bits under 19 equal 18 and the composer permits
        // skipping. That means innerPadding is reported unchanged (2), the 16 bit is set and bit 1
        // is clear. skipToGroupEnd then keeps the nodes emitted earlier.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            long backgroundColor = ImageUiKt.colors(composer).background;
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier paddedModifier = PaddingKt.padding(ComposeHelpersKt.background(fillMaxSize, backgroundColor, rectangleShape), innerPadding);
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The column nodes can only be emitted into a UI-node applier, and invalidApplier
            // reports any other kind. The same flag is reused for the inner and speaking columns.
            boolean validApplier = composer.getApplier() instanceof Applier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Each startReusableNode must be matched by an endNode. This outer column is closed by
            // the last endNode, and the inner column by the one before it.
            composer.startReusableNode();
            // While inserting, a new layout node is created. On recomposition the node already at
            // this position is reused, and only its properties are updated below.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ImageUiKt.set(composer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ImageUiKt.set(composer, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only on first insertion or when it differs from the
            // remembered value, which avoids a node update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ImageUiKt.set(composer, materialized, setModifier);
            // The inner column repeats the background and adds 16 units of horizontal padding on
            // top of the outer column's inner padding.
            Modifier innerBackground = ComposeHelpersKt.background(fillMaxSize, ImageUiKt.colors(composer).background, rectangleShape);
            float spacing = 16;
            Modifier innerModifier = ImageUiKt.paddingHorizontal(innerBackground, spacing);
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int innerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, innerModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageUiKt.set(composer, innerPolicy, setMeasurePolicy);
            ImageUiKt.set(composer, innerLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                composer.updateRememberedValue(innerKeyHash);
                composer.apply(innerKeyHash, setKeyHash);
            }
            ImageUiKt.set(composer, innerMaterialized, setModifier);
            // Each group started with startReplaceGroup is closed by an endReplaceGroup; the group keys must stay paired,
            // or the slot table goes out of step with recomposition.
            composer.startReplaceGroup(-222421832);
            State chats = this.chats;
            // An empty chat list adds a rounded, surface-coloured note with a fixed string
            // resource, 5 units from the top and padded 15 inside. The chat list itself is still
            // emitted below it.
            if (((List) chats.getValue()).isEmpty()) {
                Modifier emptyModifier = ComposeHelpersKt.padding(ComposeHelpersKt.background(ImageUiKt.paddingEach(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                        0.0f, 5, 0.0f, 0.0f), ImageUiKt.colors(composer).surface, ComposeHelpersKt.rounded(10)), 15);
                String emptyText = StringResources_androidKt.stringResource(2131886268, composer, 0);
                long emptyTextColor = ImageUiKt.colors(composer).primaryText;
                TextStyle emptyTextStyle = ImageUiKt.typography(composer).body;
                ImageUiKt.StyledText(emptyText, emptyModifier, emptyTextColor, emptyTextStyle, composer, 0);
            }
            composer.endReplaceGroup();
            if (!(1.0f > 0.0d)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Weight 1 with fill set to true makes the chat list take, and fully fill, all height
            // the inner column has left after the note and the bottom panel.
            LayoutWeightElement weightElement = new LayoutWeightElement(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
            List chatList = (List) chats.getValue();
            State state = this.state;
            boolean isLoading = ((ImageGenerationState) state.getValue()).isLoading;
            composer.startReplaceGroup(-222392842);
            Context context = this.context;
            boolean contextChanged = composer.changedInstance(context);
            Object contextCallback = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The callback is rebuilt when context is a different instance, or when the slot is
            // still empty on first composition. Otherwise the remembered callback is reused, so
            // ChatList sees the same instance.
            if (contextChanged || contextCallback == empty) {
                contextCallback = new ContextCallback(6, context);
                composer.updateRememberedValue(contextCallback);
            }
            Function1 onChatAction = (Function1) contextCallback;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-222383134);
            boolean stateChanged = composer.changed(state);
            ImageViewModel viewModel = this.viewModel;
            // The flags are joined with a non-short-circuit |, so every changed and
            // changedInstance call runs on each pass. Each of these calls reads and writes its own
            // slot, and skipping one would shift the slots that follow.
            boolean viewModelChanged = stateChanged | composer.changedInstance(viewModel);
            ActivityResultLauncher permissionLauncher = this.permissionLauncher;
            boolean launcherChanged = viewModelChanged | composer.changedInstance(permissionLauncher);
            Object permissionCallback = composer.rememberedValue();
            if (launcherChanged || permissionCallback == empty) {
                permissionCallback = new StoragePermissionLauncher(state, viewModel, permissionLauncher);
                composer.updateRememberedValue(permissionCallback);
            }
            Function1 onPermission = (Function1) permissionCallback;
            composer.endReplaceGroup();
            // ChatList receives the weighted element, the current chats and loading flag, the
            // context callback, and the permission callback that captures state, viewModel and the
            // launcher.
            FilePathUtils.ChatList(weightElement, chatList, isLoading, onChatAction, onPermission, composer, 0);
            // When the speech status is SPEAKING, a centred stop control and a hint are shown; any
            // other status shows the prompt input. Each branch has its own group key, so switching
            // replaces the whole panel.
            if (((ImageGenerationState) state.getValue()).speechToTextStatus == SpeechState.SPEAKING) {
                composer.startReplaceGroup(-222369145);
                // The speaking column spans the full width with 30 units of space below it, and
                // its children are centred both vertically and horizontally.
                Modifier speakingModifier = SizeKt.fillMaxWidth(ImageUiKt.paddingEach(modifier, 0.0f, 0.0f, 0.0f, 30), 1.0f);
                MeasurePolicy speakingPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 54);
                int speakingKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap speakingLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier speakingMaterialized = ComposedModifierKt.materializeModifier(composer, speakingModifier);
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ImageUiKt.set(composer, speakingPolicy, setMeasurePolicy);
                ImageUiKt.set(composer, speakingLocalMap, setLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), speakingKeyHash)) {
                    composer.updateRememberedValue(speakingKeyHash);
                composer.apply(speakingKeyHash, setKeyHash);
                }
                ImageUiKt.set(composer, speakingMaterialized, setModifier);
                composer.startReplaceGroup(1574431744);
                // The stop callback captures only viewModel, so it is rebuilt only when that
                // instance changes.
                boolean stopChanged = composer.changedInstance(viewModel);
                Object stopCallback = composer.rememberedValue();
                if (stopChanged || stopCallback == empty) {
                    stopCallback = new ActionClick(viewModel, 1);
                    composer.updateRememberedValue(stopCallback);
                }
                Function0 onStop = (Function0) stopCallback;
                composer.endReplaceGroup();
                // clickable is the first modifier in the chain, so the whole rounded, bordered and
                // padded button area responds to taps.
                Modifier clickableModifier = ComposeHelpersKt.clickable(modifier, onStop);
                long buttonColor = ImageUiKt.colors(composer).primary;
                float cornerRadius = 50;
                Modifier buttonBackground = ComposeHelpersKt.background(clickableModifier, buttonColor, ComposeHelpersKt.rounded(cornerRadius));
                long borderColor = ImageUiKt.colors(composer).primaryText;
                Shape borderShape = ComposeHelpersKt.rounded(cornerRadius);
                // A 2-unit border in the primary text colour follows the same 50-unit corner
                // radius as the background, with 20 units of padding inside it.
                Modifier buttonModifier = ComposeHelpersKt.padding(ImageUiKt.border(buttonBackground, 2, borderColor, borderShape), 20);
                ImageUiKt.StyledText(StringResources_androidKt.stringResource(2131886474, composer, 0), buttonModifier, ImageUiKt.colors(composer).primaryText,
                        ImageUiKt.typography(composer).title, composer, 0);
                // The hint sits 10 units below the button, in the secondary text colour with the
                // default text style.
                Modifier hintModifier = ImageUiKt.paddingEach(modifier, 0.0f, 10, 0.0f, 0.0f);
                ImageUiKt.StyledText(StringResources_androidKt.stringResource(2131886279, composer, 0), hintModifier, ImageUiKt.colors(composer).secondaryText,
                        null, composer, 48);
                // endNode() ends the speaking column node; the next endReplaceGroup() ends its branch group.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1698021631);
                // The prompt input reuses spacing, so it gets 16 units of bottom padding.
                Modifier inputModifier = ImageUiKt.paddingEach(modifier, 0.0f, 0.0f, 0.0f, spacing);
                // Reading these here keeps the input in step with state; for example, the loading
                // update disables the field and empties the prompt.
                boolean textFieldEnabled = ((ImageGenerationState) state.getValue()).isTextFieldEnabled;
                String prompt = ((ImageGenerationState) state.getValue()).prompt;
                composer.startReplaceGroup(-222311812);
                boolean promptChanged = composer.changedInstance(viewModel);
                Object promptCallback = composer.rememberedValue();
                if (promptChanged || promptCallback == empty) {
                    promptCallback = new StateUpdateHandler(viewModel, 1);
                    composer.updateRememberedValue(promptCallback);
                }
                Function1 onPromptChange = (Function1) promptCallback;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-222307803);
                // The generate callback captures both viewModel and state, so a change in either
                // rebuilds it. The | again keeps both slot reads running in order.
                boolean generateChanged = composer.changedInstance(viewModel) | composer.changed(state);
                Object generateCallback = composer.rememberedValue();
                if (generateChanged || generateCallback == empty) {
                    generateCallback = new ViewModelStateAction(3, viewModel, state);
                    composer.updateRememberedValue(generateCallback);
                }
                Function0 onGenerate = (Function0) generateCallback;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-222302927);
                boolean trailingChanged = composer.changedInstance(viewModel);
                Object trailingCallback = composer.rememberedValue();
                if (trailingChanged || trailingCallback == empty) {
                    trailingCallback = new ActionClick(viewModel, 2);
                    composer.updateRememberedValue(trailingCallback);
                }
                Function0 onTrailingAction = (Function0) trailingCallback;
                composer.endReplaceGroup();
                // PromptInput receives the current text and enabled flag, with three callbacks for
                // text changes, generating and the trailing action.
                ListUtils.PromptInput(inputModifier, prompt, textFieldEnabled, onPromptChange, onGenerate, onTrailingAction, composer, 6);
                composer.endReplaceGroup();
            }
            // These two endNode calls close the inner column and then the outer column, matching
            // the two startReusableNode calls made earlier.
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
