package app.image;

import I0.I_2;

import N.T0_2;
import N.U_2;
import N.Z_2;
import N.l0_2;
import N.o_2;

import actions.ViewModelStateAction;

import callbacks.ContextCallback;

import components.FilePathUtils;

import input.ListUtils;

import theme.TaskAwaiter;

import android.content.Context;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import h0.L_2;
import h0.S_2;

import java.util.List;

import z.M_2;

/**
 * Compose content lambda for the image screen: it receives the scaffold's inner padding, the
 * composer and the changed-bits word, and returns the unit value.
 */
public final class ImageGenerationContent implements x7.f {
    public final T0_2 state;
    public final Context context;
    public final ImageGenerationViewModel viewModel;
    public final c.e_2 speechLauncher;
    public final T0_2 chats;

    public ImageGenerationContent(Z_2 state, Context context, ImageGenerationViewModel viewModel, c.e_2 speechLauncher, Z_2 chats) {
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
        this.speechLauncher = speechLauncher;
        this.chats = chats;
    }

    @Override
    public final Object f(Object paddingArg, Object composerArg, Object changedArg) {
        M_2 innerPadding = (M_2) paddingArg;
        o_2 composer = (o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        y7.k_2.f("innerPadding", innerPadding);
        // The low two bits of changed record whether innerPadding is known to be unchanged; when
        // they are unset, the padding is compared against the slot table and 4 (changed) or 2
        // (same) is stored.
        if ((changed & 6) == 0) {
            changed |= composer.g(innerPadding) ? 4 : 2;
        }
        // Work is skipped only when nothing relevant changed (pattern 18 under mask 19) and the
        // composer reports it may skip; otherwise the whole tree is emitted again.
        if ((changed & 19) == 18 && composer.x()) {
            composer.N();
        } else {
            a0.m_2 modifier = a0.m_2.b;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            long backgroundColor = TaskAwaiter.colors(composer).background;
            t5.e_2 rectangleShape = L_2.a;
            // The full-size background is applied before the scaffold padding, so the color also
            // fills the area under the bars while the children are inset.
            a0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.a_2.a(fillMaxSize, backgroundColor, rectangleShape), innerPadding);
            z.d_2 topArrangement = z.j_2.c;
            a0.e_2 startAlignment = a0.b_2.E;
            z.w_2 columnPolicy = z.u_2.a(topArrangement, startAlignment, composer, 0);
            // Key hash, local map and materialized modifier are read before the node is started;
            // the key hash check further down compares against this value.
            int keyHash = composer.P;
            l0_2 localMap = composer.m();
            a0.p_2 materialized = a0.a_2.d(composer, paddedModifier);
            z0.j_2.r.getClass();
            z0.n_2 nodeFactory = z0.i.b;
            // A layout node can only be emitted into the expected applier; any other applier ends
            // in a thrown error and never returns normally.
            boolean validApplier = composer.a instanceof N.c_2;
            if (!validApplier) {
                N.b_2.o();
                throw null;
            }
            composer.W();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused and only its properties are updated.
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            z0.h_2 setMeasurePolicy = z0.i.f;
            N.b_2.u(composer, columnPolicy, setMeasurePolicy);
            z0.h_2 setLocalMap = z0.i.e;
            N.b_2.u(composer, localMap, setLocalMap);
            z0.h_2 setKeyHash = z0.i.i;
            // The key hash is written when inserting or when the stored value differs, which keeps
            // recompositions without changes from rewriting it.
            if (composer.O_3 || !y7.k_2.a(composer.H(), keyHash)) {
                t.a_2.g(keyHash, composer, keyHash, setKeyHash);
            }
            z0.h_2 setModifier = z0.i.c;
            N.b_2.u(composer, materialized, setModifier);
            a0.p_2 innerBackground = androidx.compose.foundation.a_2.a(fillMaxSize, TaskAwaiter.colors(composer).background, rectangleShape);
            float spacing = 16;
            // Inner column: horizontal padding of spacing (16) on both sides and none vertically,
            // over the same background.
            a0.p_2 innerModifier = androidx.compose.foundation.layout.a_2.h(innerBackground, spacing, 0.0f, 2);
            z.w_2 innerPolicy = z.u_2.a(topArrangement, startAlignment, composer, 0);
            int innerKeyHash = composer.P;
            l0_2 innerLocalMap = composer.m();
            a0.p_2 innerMaterialized = a0.a_2.d(composer, innerModifier);
            if (!validApplier) {
                N.b_2.o();
                throw null;
            }
            composer.W();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            N.b_2.u(composer, innerPolicy, setMeasurePolicy);
            N.b_2.u(composer, innerLocalMap, setLocalMap);
            if (composer.O_3 || !y7.k_2.a(composer.H(), innerKeyHash)) {
                t.a_2.g(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            N.b_2.u(composer, innerMaterialized, setModifier);
            // Each group started with S is closed by a p(false); the group keys must stay paired,
            // or the slot table goes out of step with recomposition.
            composer.S(-222421832);
            T0_2 chats = this.chats;
            // An empty chat list shows a rounded placeholder card above the list; the list itself
            // is still emitted below it with no rows.
            if (((List) chats.getValue()).isEmpty()) {
                a0.p_2 emptyModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a,
                        0.0f, 5, 0.0f, 0.0f, 13), TaskAwaiter.colors(composer).surface, D.e_2.a(10)), 15);
                String emptyText = r0.c_2.u0(2131886268, composer);
                long emptyTextColor = TaskAwaiter.colors(composer).textPrimary;
                I_2 emptyTextStyle = TaskAwaiter.typography(composer).body;
                K.I_2.a(emptyText, emptyModifier, emptyTextColor, 0L, null, null, null, 0L, null, null, I4.g_2.B(20), 0, false, 0, 0, null, emptyTextStyle, composer, 0,
                        6, 64504);
            }
            composer.p(false);
            // The weight must be positive; with a constant 1.0 this check always passes, and the
            // value is then bounded to at most Float.MAX_VALUE.
            if (!(1.0f > 0.0d)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Weight 1 with fill true makes the chat list take all height left over after the
            // placeholder and the bottom control.
            LayoutWeightElement weightElement = new LayoutWeightElement(com.bumptech.glide.c_2.o(1.0f, Float.MAX_VALUE), true);
            List chatList = (List) chats.getValue();
            T0_2 state = this.state;
            boolean isLoading = ((ImageGenerationState) state.getValue()).isLoading;
            composer.S(-222392842);
            Context context = this.context;
            // Callbacks are remembered in the slot table and rebuilt only when a captured input
            // changes or nothing is stored yet, so the list does not see a new lambda on every
            // recomposition.
            boolean contextChanged = composer.i(context);
            Object contextCallback = composer.H();
            U_2 empty = N.k_2.a;
            if (contextChanged || contextCallback == empty) {
                contextCallback = new ContextCallback(6, context);
                composer.d0(contextCallback);
            }
            x7.c_2 onChatAction = (x7.c_2) contextCallback;
            composer.p(false);
            composer.S(-222383134);
            boolean stateChanged = composer.g(state);
            ImageGenerationViewModel viewModel = this.viewModel;
            // The bitwise | evaluates every changed() call, so each input's slot is always
            // updated; a short-circuit || would skip slots and break later comparisons.
            boolean viewModelChanged = stateChanged | composer.i(viewModel);
            c.e_2 speechLauncher = this.speechLauncher;
            boolean launcherChanged = viewModelChanged | composer.i(speechLauncher);
            Object permissionCallback = composer.H();
            if (launcherChanged || permissionCallback == empty) {
                permissionCallback = new StoragePermissionLauncher((Z_2) state, viewModel, speechLauncher);
                composer.d0(permissionCallback);
            }
            x7.c_2 onPermission = (x7.c_2) permissionCallback;
            composer.p(false);
            FilePathUtils.ChatList(weightElement, chatList, isLoading, onChatAction, onPermission, composer, 0);
            // While speech input is active, the prompt field is swapped for a centered stop button
            // and a hint; the two branches use different group keys so their slots never mix.
            if (((ImageGenerationState) state.getValue()).speechToTextStatus == SpeechState.SPEAKING) {
                composer.S(-222369145);
                // Bottom padding of 30 under the speaking column, which fills the full width.
                a0.p_2 speakingModifier = androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, 0.0f, 0.0f, 30, 7)
                        .e(androidx.compose.foundation.layout.c_2.a);
                z.w_2 speakingPolicy = z.u_2.a(z.j_2.d, a0.b_2.F, composer, 54);
                int speakingKeyHash = composer.P;
                l0_2 speakingLocalMap = composer.m();
                a0.p_2 speakingMaterialized = a0.a_2.d(composer, speakingModifier);
                if (!validApplier) {
                    N.b_2.o();
                    throw null;
                }
                composer.W();
                if (composer.O_3) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                N.b_2.u(composer, speakingPolicy, setMeasurePolicy);
                N.b_2.u(composer, speakingLocalMap, setLocalMap);
                if (composer.O_3 || !y7.k_2.a(composer.H(), speakingKeyHash)) {
                    t.a_2.g(speakingKeyHash, composer, speakingKeyHash, setKeyHash);
                }
                N.b_2.u(composer, speakingMaterialized, setModifier);
                composer.S(1574431744);
                boolean stopChanged = composer.i(viewModel);
                Object stopCallback = composer.H();
                if (stopChanged || stopCallback == empty) {
                    stopCallback = new ActionClick(viewModel, 1);
                    composer.d0(stopCallback);
                }
                x7.a_2 onStop = (x7.a_2) stopCallback;
                composer.p(false);
                a0.p_2 clickableModifier = FilePathUtils.clickable(modifier, false, null, onStop, 7);
                long buttonColor = TaskAwaiter.colors(composer).accent;
                // The same 50 radius shape is used for both the fill and the 2-wide border, so the
                // two outlines match.
                float cornerRadius = 50;
                a0.p_2 buttonBackground = androidx.compose.foundation.a_2.a(clickableModifier, buttonColor, D.e_2.a(cornerRadius));
                long borderColor = TaskAwaiter.colors(composer).textPrimary;
                D.d_2 borderShape = D.e_2.a(cornerRadius);
                S_2 borderBrush = new S_2(borderColor);
                a0.p_2 buttonModifier = androidx.compose.foundation.layout.a_2.f(buttonBackground.e(new BorderModifierNodeElement(2, borderBrush, borderShape)), 20);
                K.I_2.a(r0.c_2.u0(2131886474, composer), buttonModifier, TaskAwaiter.colors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TaskAwaiter.typography(composer).title, composer, 0, 0, 65528);
                a0.p_2 hintModifier = androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, 10, 0.0f, 0.0f, 13);
                K.I_2.a(r0.c_2.u0(2131886279, composer), hintModifier, TaskAwaiter.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 48, 0, 131064);
                // p(true) ends the speaking column node; the next p(false) ends its branch group.
                composer.p(true);
                composer.p(false);
            } else {
                composer.S(1698021631);
                // The input row gets bottom padding of spacing (16), matching the inner horizontal
                // padding.
                a0.p_2 inputModifier = androidx.compose.foundation.layout.a_2.i(modifier, 0.0f, 0.0f, 0.0f, spacing, 7);
                boolean textFieldEnabled = ((ImageGenerationState) state.getValue()).isTextFieldEnabled;
                String prompt = ((ImageGenerationState) state.getValue()).prompt;
                composer.S(-222311812);
                boolean promptChanged = composer.i(viewModel);
                Object promptCallback = composer.H();
                if (promptChanged || promptCallback == empty) {
                    promptCallback = new ViewModelInputCallback(viewModel, 1);
                    composer.d0(promptCallback);
                }
                x7.c_2 onPromptChange = (x7.c_2) promptCallback;
                composer.p(false);
                composer.S(-222307803);
                // The generate callback captures both the view model and the screen state, so it
                // is rebuilt when either of them changes.
                boolean generateChanged = composer.i(viewModel) | composer.g(state);
                Object generateCallback = composer.H();
                if (generateChanged || generateCallback == empty) {
                    generateCallback = new ViewModelStateAction(3, viewModel, (Z_2) state);
                    composer.d0(generateCallback);
                }
                x7.a_2 onGenerate = (x7.a_2) generateCallback;
                composer.p(false);
                composer.S(-222302927);
                boolean trailingChanged = composer.i(viewModel);
                Object trailingCallback = composer.H();
                if (trailingChanged || trailingCallback == empty) {
                    trailingCallback = new ActionClick(viewModel, 2);
                    composer.d0(trailingCallback);
                }
                x7.a_2 onTrailingAction = (x7.a_2) trailingCallback;
                composer.p(false);
                ListUtils.PromptInput(inputModifier, prompt, textFieldEnabled, onPromptChange, onGenerate, onTrailingAction, composer, 6, 0);
                composer.p(false);
            }
            // Closes the inner column node and then the outer column node, in reverse order of
            // their creation.
            composer.p(true);
            composer.p(true);
        }
        return k7.o_2.a;
    }
}
