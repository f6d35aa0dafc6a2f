/*
 * Renders a Compose grid of four prompt cards, two per row. Case 0 is the body: it reads eight
 * strings from the fragment's context, builds four PromptCard values, and emits a full-width
 * column holding two rows. Each card is clickable through a remembered CategoryItemClickAction
 * carrying its list index. Any other caseIndex wraps a new case-0 instance in
 * AppTheme.AppThemeContent, so the theme calls back into case 0. Each layout node follows the same
 * order: start it, create or reuse it, set its measure policy, locals, key hash and modifier, then
 * end it. Every start is matched by an end in nesting order.
 */
package app.category;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.ComposeHelpersKt;
import app.image.ImageUiKt;
import app.prompts.PromptCard;
import app.prompts.ToolType;
import app.theme.AppTheme;

import com.talsania.chatgpt.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategoryScreenContent implements Function2 {
    /**
     * Zero selects the card body. Every other value selects the themed wrapper around a case-0
     * instance.
     */
    public final int caseIndex;

    /**
     * Supplies the context for the card strings and is captured by every click action.
     */
    public final HomeFragment fragment;

    public CategoryScreenContent(HomeFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Unit unit = Unit.INSTANCE;

        HomeFragment thiz = fragment;
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) param1;
                // When the low two bits of the flags equal 2 and the composer allows skipping,
                // nothing is emitted and the previous output is kept by jumping to the group end.
                if ((((Number) param2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The strings are resolved again every time the body runs, so a change in the
                    // context's configuration shows up on the next composition.
                    Context context = thiz.requireContext();
                    String string = context.getString(R.string.write_story);
                    // Each getString result is checked for null before it reaches the non-null
                    // PromptCard constructor.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = context.getString(R.string.write_story_desc);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    PromptCard writeCard = new PromptCard(ToolType.CREATIVE_WRITING, string, string2, 12, true);
                    String string3 = context.getString(R.string.summarize_text);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = context.getString(R.string.summarize_text_desc);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    PromptCard summarizeCard = new PromptCard(ToolType.SUMMARIZE_MAIN, string3, string4, 14, false);
                    String string5 = context.getString(R.string.social_post);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    String string6 = context.getString(R.string.social_post_desc);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    PromptCard socialCard = new PromptCard(ToolType.SOCIAL_MAIN, string5, string6, 27, false);
                    String string7 = context.getString(R.string.translator);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    String string8 = context.getString(R.string.translator_desc);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    // The list order fixes the layout: cards 0 and 1 fill the first row and cards
                    // 2 and 3 the second. Each card's click action receives that same position.
                    // The list is rebuilt on every run, and composer.changed(list) compares it
                    // with the last run's list.
                    ArrayList<PromptCard> list = CollectionsKt.arrayListOf(new PromptCard[]{writeCard, summarizeCard,
                            socialCard, new PromptCard(ToolType.TRANSLATOR, string7, string8, 15, true)});
                    // Bare Modifier that serves as the base for each weighted card.
                    Modifier mod =
                            Modifier.Companion;
                    // This full-width modifier is used both for the column and as the base of each
                    // row's height modifier.
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // The column stacks the two rows from the top and aligns them to the start
                    // edge.
                    MeasurePolicy columnPolicy =
                            ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The compound key hash and the current locals are read before the node
                    // starts, so they can be stored on the node below.
                    int i = composer.getCompoundKeyHash();
                    CompositionLocalMap m = composer.getCurrentCompositionLocalMap();
                    // materializeModifier resolves composed modifier elements within this
                    // composer, before the modifier is set on the node.
                    Modifier c = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 emit = ComposeUiNode.Companion.getConstructor();
                    // Checked once here and reused for both row nodes. If the applier is not an
                    // Applier, invalidApplier is called and the body stops before any node is
                    // started.
                    boolean hasApplier = composer.getApplier() instanceof Applier;
                    if (!hasApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // The first composition creates the node through the UI node constructor.
                    // Recompositions reuse the existing node in its slot instead.
                    composer.startReusableNode();

                    if (composer.getInserting()) {
                        composer.createNode(emit);
                    } else {
                        composer.useNode();
                    }

                    // The measure policy and the locals are handed to ImageUiKt.set, each paired
                    // with its UI node setter.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ImageUiKt.set(composer, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ImageUiKt.set(composer, m, setLocals);

                    Function2 initializer =
                              ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is pushed to the node only when inserting, or when it differs
                    // from the remembered value. An unchanged hash is not reapplied.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
                        composer.updateRememberedValue(i); composer.apply(i, initializer);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    // The modifier is set last, after the policy, locals and key hash.
                    ImageUiKt.set(composer, c, setModifier);
                    // IntrinsicSize.Max makes each row as tall as its tallest card. Together with
                    // fillMaxHeight on each card, both cards in a row end up the same height.
                    Modifier modifier1 = IntrinsicKt.height(modifier, IntrinsicSize.Max);
                    Alignment.Vertical bias =
                            Alignment.Companion.getTop();
                        Arrangement.Horizontal arrangement =
                                Arrangement.INSTANCE.getStart();
                        // Cards in a row are placed from the start edge and aligned to the top.
                        MeasurePolicy t = RowKt.rowMeasurePolicy(arrangement, bias, composer, 48);
                        int i1 = composer.getCompoundKeyHash();
                        CompositionLocalMap m1 = composer.getCurrentCompositionLocalMap();
                        Modifier c1 = ComposedModifierKt.materializeModifier(composer, modifier1);
                        if (!hasApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // The row node nests inside the still-open column node. The same
                        // create-or-reuse step applies.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(emit);
                        } else {
                            composer.useNode();
                        }
                        ImageUiKt.set(composer, t, setMeasurePolicy);
                        ImageUiKt.set(composer, m1, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i1)) {
                            composer.updateRememberedValue(i1); composer.apply(i1, initializer);
                        }
                        ImageUiKt.set(composer, c1, setModifier);
                        // The icon comes from the card's type. When the type or its iconRes is
                        // null, that card is left out and the row shows only the other card.
                        ToolType promptType = list.get(0).type;
                        Number number = promptType != null ? promptType.iconRes : null;
                        // A replace group brackets each optional card, so the slot layout stays
                        // consistent whether or not the card was emitted.
                        composer.startReplaceGroup(1388005636);
                        Object empty =
                                Composer.Companion.getEmpty();
                        if (number != null) {
                            int intValue = number.intValue();
                            // Weight 1 with fill true gives the two cards of a row equal shares of
                            // its width. If one card is missing, the other takes the whole row.
                            Modifier modifier2 = RowScopeInstance.INSTANCE.weight(mod, 1.0f, true);
                            composer.startReplaceGroup(-734968367);
                            // A bitwise OR is used instead of a short-circuit OR, so both changed
                            // calls always run. Each call compares its argument and records it in
                            // its own slot.
                            boolean changed = composer.changed(thiz) | composer.changed(list);
                            Object changeOld = composer.rememberedValue();
                            // A new click action is made only when the fragment or the list
                            // changed, or when the slot is still empty. Otherwise the remembered
                            // instance is reused, so the clickable modifier keeps the same
                            // callback.
                            if (changed || changeOld == empty) {
                                changeOld = new CategoryItemClickAction(thiz, list, 0);
                                composer.updateRememberedValue(changeOld);
                            }
                            Function0 callback = (Function0) changeOld;
                            composer.endReplaceGroup();
                            // The card's click modifier is followed by fillMaxHeight, so the card
                            // stretches to the row height that the intrinsic measurement set.
                            PromptCardViewKt.promptCard(
                                    ComposeHelpersKt.clickable(modifier2, callback).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f)),
                                    list.get(0).title,
                                    list.get(0).description,
                                    intValue,
                                    composer,
                                    0);
                        }
                        composer.endReplaceGroup();
                        // Second card of the first row. Its click action carries index 1.
                        ToolType promptType2 = list.get(1).type;
                        Number number1 = promptType2 != null ? promptType2.iconRes : null;
                        composer.startReplaceGroup(1388027998);
                        if (number1 != null) {
                            int intValue = number1.intValue();
                            Modifier modifier2 = RowScopeInstance.INSTANCE.weight(mod, 1.0f, true);
                            composer.startReplaceGroup(-734945967);
                            boolean changed = composer.changed(thiz) | composer.changed(list);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == empty) {
                                remembered = new CategoryItemClickAction(thiz, list, 1);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            PromptCardViewKt.promptCard(
                                    ComposeHelpersKt.clickable(modifier2, onClick).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f)),
                                    list.get(1).title,
                                    list.get(1).description,
                                    intValue,
                                    composer,
                                    0);
                        }
                        composer.endReplaceGroup();
                        // Closes the first row node. The column stays open for the second row.
                        composer.endNode();
                        // Same height modifier as the first row, rebuilt for the second row node.
                        modifier1 = IntrinsicKt.height(modifier, IntrinsicSize.Max);

                        t = RowKt.rowMeasurePolicy(arrangement, bias, composer, 48);
                        // The key hash and locals are read again because the composer is now at
                        // the second row's position.
                        i1 = composer.getCompoundKeyHash();
                        m1 = composer.getCurrentCompositionLocalMap();
                        Modifier c2 = ComposedModifierKt.materializeModifier(composer, modifier1);
                        if (!hasApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(emit);
                        } else {
                            composer.useNode();
                        }
                        ImageUiKt.set(composer, t, setMeasurePolicy);
                        ImageUiKt.set(composer, m1, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i1)) {
                            composer.updateRememberedValue(i1); composer.apply(i1, initializer);
                        }
                        ImageUiKt.set(composer, c2, setModifier);
                        // First card of the second row. Its click action carries index 2.
                        ToolType promptType3 = list.get(2).type;
                        Number number2 = promptType3 != null ? promptType3.iconRes : null;
                        composer.startReplaceGroup(1388061470);
                        if (number2 != null) {
                            int intValue = number2.intValue();
                            Modifier modifier3 = RowScopeInstance.INSTANCE.weight(mod, 1.0f, true);
                            composer.startReplaceGroup(-734912495);
                            boolean changed = composer.changed(thiz) | composer.changed(list);
                            Object value = composer.rememberedValue();
                            if (changed || value == empty) {
                                value = new CategoryItemClickAction(thiz, list, 2);
                                composer.updateRememberedValue(value);
                            }
                            Function0 callback = (Function0) value;
                            composer.endReplaceGroup();
                            PromptCardViewKt.promptCard(
                                    ComposeHelpersKt.clickable(modifier3, callback).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f)),
                                    list.get(2).title,
                                    list.get(2).description,
                                    intValue,
                                    composer,
                                    0);
                        }
                        composer.endReplaceGroup();
                        // Last card. Its click action carries index 3, which
                        // CategoryItemClickAction's default branch also reads.
                        ToolType promptType4 = list.get(3).type;
                        Number number3 = promptType4 != null ? promptType4.iconRes : null;
                        composer.startReplaceGroup(1388082654);
                        if (number3 != null) {
                            int intValue = number3.intValue();
                            Modifier modifier3 = RowScopeInstance.INSTANCE.weight(mod, 1.0f, true);
                            composer.startReplaceGroup(-734891311);
                            boolean changed = composer.changed(thiz) | composer.changed(list);
                            Object changeOld = composer.rememberedValue();
                            if (changed || changeOld == empty) {
                                changeOld = new CategoryItemClickAction(thiz, list, 3);
                                composer.updateRememberedValue(changeOld);
                            }
                            Function0 callback = (Function0) changeOld;
                            composer.endReplaceGroup();
                            PromptCardViewKt.promptCard(
                                    ComposeHelpersKt.clickable(modifier3, callback).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f)),
                                    list.get(3).title,
                                    list.get(3).description,
                                    intValue,
                                    composer,
                                    0);
                        }
                        composer.endReplaceGroup();
                        // The first endNode closes the second row and the next one closes the
                        // column, matching the two starts still open.
                        composer.endNode();
                        composer.endNode();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) param1;
                // The same skip rule as the body: unchanged flags while skipping keep the previous
                // themed output.
                if ((3 & ((Number) param2).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberComposableLambda keeps a single lambda in the slot table and updates
                    // it with the new case-0 instance. AppThemeContent therefore receives a stable
                    // content argument across recompositions.
                    AppTheme.AppThemeContent(
                            false,
                            ComposableLambdaKt.rememberComposableLambda(-37828344, true, new CategoryScreenContent(thiz, 0), composer, 54),
                            composer, 48);
                }
                return unit;
            }
        }
    }
}
