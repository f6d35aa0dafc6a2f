package app.category;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.theme.AppTheme;

import collections.CollectionUtils;

import com.talsania.chatgpt.R;

import core.Unit;

import functions.Callback;
import functions.Function2;

import keyhash.KeyHashes;

import lambdas.ComposableLambdas;

import layout.Arrangements;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.HorizontalArrangement;
import layout.RowItemModifiers;
import layout.RowMeasurePolicy;
import layout.RowPolicies;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import node.UiNode;

import prompts.PromptCard;

import runtime.Applier;
import runtime.ComposeSupport;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.CompositionLocalMap;
import runtime.EmptyValue;

import support.Intrinsics;

import templates.PromptCatalog;
import templates.PromptType;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import ui.Modifier;
import ui.VerticalAlignment;

import utils.FilePathUtils;

import java.util.ArrayList;
import java.util.List;

public final class CategoryScreenContent implements Function2 {
    public final int caseIndex;

    public final ChatFragment fragment;

    public CategoryScreenContent(ChatFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Unit unit = Unit.INSTANCE;

        ChatFragment thiz = fragment;
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) param1;
                // Bit pattern 2 in the low two bits of the change flags means nothing changed; if
                // the composer may skip, the whole group is skipped.
                if ((((Number) param2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List catalogEntries = PromptCatalog.entries;
                    Context context = thiz.requireContext();
                    String string = context.getString(R.string.write_story);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                    String string2 = context.getString(R.string.write_story_desc);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string2);
                    PromptCard writeCard = new PromptCard(PromptType.CREATIVE_WRITING, string, string2, 12, true);
                    String string3 = context.getString(R.string.summarize_text);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string3);
                    String string4 = context.getString(R.string.summarize_text_desc);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string4);
                    PromptCard summarizeCard = new PromptCard(PromptType.SUMMARIZE_MAIN, string3, string4, 14, false);
                    String string5 = context.getString(R.string.social_post);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string5);
                    String string6 = context.getString(R.string.social_post_desc);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string6);
                    PromptCard socialCard = new PromptCard(PromptType.SOCIAL_MAIN, string5, string6, 27, false);
                    String string7 = context.getString(R.string.translator);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string7);
                    String string8 = context.getString(R.string.translator_desc);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string8);
                    // Exactly four cards are built; the click actions and the two rows below index
                    // 0 to 3 and rely on this size.
                    ArrayList<PromptCard> list = CollectionUtils.arrayListOf(new PromptCard[]{writeCard, summarizeCard,
                            socialCard, new PromptCard(PromptType.TRANSLATOR, string7, string8, 15, true)});
                    EmptyModifier mod =
                            EmptyModifier.INSTANCE;
                    FillElement modifier = androidx.compose.foundation.layout.c_2.a;
                    ColumnMeasurePolicy columnPolicy =
                            ColumnPolicies.create(Arrangements.COLUMN, Alignments.COLUMN_HORIZONTAL, composer, 0);
                    int i = composer.compoundKeyHash;
                    CompositionLocalMap m = composer.currentCompositionLocalMap();
                    Modifier c = ComposedModifiers.materialize(composer, modifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory emit = NodeSetters.CONSTRUCTOR;
                    // Nodes can only be emitted through an Applier; otherwise composition aborts.
                    boolean hasApplier = composer.applier instanceof Applier;
                    if (!hasApplier) {
                        ComposeSupport.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();

                    // A new node is created on first insertion, and the existing one is reused on
                    // recomposition.
                    if (composer.inserting) {
                        composer.createNode(emit);
                    } else {
                        composer.useNode();
                    }

                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    ComposeSupport.update(composer, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocals = NodeSetters.SET_COMPOSITION_LOCALS;
                    ComposeSupport.update(composer, m, setLocals);

                    NodeSetter initializer =
                              NodeSetters.SET_COMPOSITE_KEY_HASH;
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, avoiding redundant node updates.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
                        KeyHashes.apply(i, composer, i, initializer);
                    }
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    ComposeSupport.update(composer, c, setModifier);
                    // First row: cards 0 and 1 side by side.
                    Modifier modifier1 = androidx.compose.foundation.layout.a_2.d(modifier);
                    VerticalAlignment bias =
                            Alignments.ROW_VERTICAL;
                        HorizontalArrangement arrangement =
                                Arrangements.ROW;
                        RowMeasurePolicy t = RowPolicies.create(arrangement, bias, composer, 48);
                        int i1 = composer.compoundKeyHash;
                        CompositionLocalMap m1 = composer.currentCompositionLocalMap();
                        Modifier c1 = ComposedModifiers.materialize(composer, modifier1);
                        if (!hasApplier) {
                            ComposeSupport.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(emit);
                        } else {
                            composer.useNode();
                        }
                        ComposeSupport.update(composer, t, setMeasurePolicy);
                        ComposeSupport.update(composer, m1, setLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i1)) {
                            KeyHashes.apply(i1, composer, i1, initializer);
                        }
                        ComposeSupport.update(composer, c1, setModifier);
                        PromptType promptType = list.get(0).type;
                        Number number = promptType != null ? promptType.imageRes : null;
                        // Each card sits in its own replace group with a fixed key so group
                        // structure stays stable whether or not the card is drawn.
                        composer.startReplaceGroup(1388005636);
                        EmptyValue empty =
                                ComposerConstants.EMPTY;
                        // A card whose type has no image is left out entirely, with no
                        // placeholder.
                        if (number != null) {
                            int intValue = number.intValue();
                            Modifier modifier2 = RowItemModifiers.of(mod);
                            composer.startReplaceGroup(-734968367);
                            // The click callback is remembered and rebuilt only when the fragment
                            // or list changes, so recomposition keeps the same instance.
                            boolean changed = composer.changed(thiz) | composer.changed(list);
                            Object changeOld = composer.rememberedValue();
                            if (changed || changeOld == empty) {
                                changeOld = new CategoryItemClickAction(thiz, list, 0);
                                composer.updateRememberedValue(changeOld);
                            }
                            Callback callback = (Callback) changeOld;
                            composer.end(false);
                            FilePathUtils.promptCard(
                                    FilePathUtils.clickable(modifier2, false, null, callback, 7).then(androidx.compose.foundation.layout.c_2.b),
                                    list.get(0).title,
                                    list.get(0).description,
                                    intValue,
                                    composer,
                                    0);
                        }
                        composer.end(false);
                        PromptType promptType2 = list.get(1).type;
                        Number number1 = promptType2 != null ? promptType2.imageRes : null;
                        composer.startReplaceGroup(1388027998);
                        if (number1 != null) {
                            int intValue = number1.intValue();
                            Modifier modifier2 = RowItemModifiers.of(mod);
                            composer.startReplaceGroup(-734945967);
                            boolean changed = composer.changed(thiz) | composer.changed(list);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == empty) {
                                remembered = new CategoryItemClickAction(thiz, list, 1);
                                composer.updateRememberedValue(remembered);
                            }
                            Callback onClick = (Callback) remembered;
                            composer.end(false);
                            FilePathUtils.promptCard(
                                    FilePathUtils.clickable(modifier2, false, null, onClick, 7).then(androidx.compose.foundation.layout.c_2.b),
                                    list.get(1).title,
                                    list.get(1).description,
                                    intValue,
                                    composer,
                                    0);
                        }
                        composer.end(false);
                        // Closes the first row node; the second row repeats the same setup for
                        // cards 2 and 3.
                        composer.end(true);
                        modifier1 = androidx.compose.foundation.layout.a_2.d(modifier);

                        t = RowPolicies.create(arrangement, bias, composer, 48);
                        i1 = composer.compoundKeyHash;
                        m1 = composer.currentCompositionLocalMap();
                        Modifier c2 = ComposedModifiers.materialize(composer, modifier1);
                        if (!hasApplier) {
                            ComposeSupport.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(emit);
                        } else {
                            composer.useNode();
                        }
                        ComposeSupport.update(composer, t, setMeasurePolicy);
                        ComposeSupport.update(composer, m1, setLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i1)) {
                            KeyHashes.apply(i1, composer, i1, initializer);
                        }
                        ComposeSupport.update(composer, c2, setModifier);
                        PromptType promptType3 = list.get(2).type;
                        Number number2 = promptType3 != null ? promptType3.imageRes : null;
                        composer.startReplaceGroup(1388061470);
                        if (number2 != null) {
                            int intValue = number2.intValue();
                            Modifier modifier3 = RowItemModifiers.of(mod);
                            composer.startReplaceGroup(-734912495);
                            boolean changed = composer.changed(thiz) | composer.changed(list);
                            Object value = composer.rememberedValue();
                            if (changed || value == empty) {
                                value = new CategoryItemClickAction(thiz, list, 2);
                                composer.updateRememberedValue(value);
                            }
                            Callback callback = (Callback) value;
                            composer.end(false);
                            FilePathUtils.promptCard(
                                    FilePathUtils.clickable(modifier3, false, null, callback, 7).then(androidx.compose.foundation.layout.c_2.b),
                                    list.get(2).title,
                                    list.get(2).description,
                                    intValue,
                                    composer,
                                    0);
                        }
                        composer.end(false);
                        PromptType promptType4 = list.get(3).type;
                        Number number3 = promptType4 != null ? promptType4.imageRes : null;
                        composer.startReplaceGroup(1388082654);
                        if (number3 != null) {
                            int intValue = number3.intValue();
                            Modifier modifier3 = RowItemModifiers.of(mod);
                            composer.startReplaceGroup(-734891311);
                            boolean changed = composer.changed(thiz) | composer.changed(list);
                            Object changeOld = composer.rememberedValue();
                            if (changed || changeOld == empty) {
                                changeOld = new CategoryItemClickAction(thiz, list, 3);
                                composer.updateRememberedValue(changeOld);
                            }
                            Callback callback = (Callback) changeOld;
                            composer.end(false);
                            FilePathUtils.promptCard(
                                    FilePathUtils.clickable(modifier3, false, null, callback, 7).then(androidx.compose.foundation.layout.c_2.b),
                                    list.get(3).title,
                                    list.get(3).description,
                                    intValue,
                                    composer,
                                    0);
                        }
                        composer.end(false);
                        // The last two closes end the second row and then the column.
                        composer.end(true);
                        composer.end(true);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) param1;
                if ((3 & ((Number) param2).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Wraps the case 0 content in the app theme; the composable key must stay
                    // fixed for its state to persist.
                    AppTheme.AppThemeContent(
                            false,
                            ComposableLambdas.create(-37828344, new CategoryScreenContent(thiz, 0), composer),
                            composer, 48);
                }
                return unit;
            }
        }
    }
}
