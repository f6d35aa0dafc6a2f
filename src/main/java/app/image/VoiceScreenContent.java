package app.image;

import N.U_2;
import N.l0_2;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.BorderModifierNodeElement;

import h0.L_2;

import x0.H_2;

import z.M_2;
import z.S_2;
import z.T_2;

import y7.Intrinsics;

import ui.TaskAwaiter;

import app.compose.DelegatingCallback;

import action.PromptAction;

/**
 * Screen body laid out as a box that holds a tinted top icon and a column with the prompt and a
 * row of two square buttons.
 */
public final class VoiceScreenContent implements x7.f {
    public final x7.a_2 $onDownloadClick;
    public final String $prompt;
    public final Context $context;
    public final ImageViewModel $viewModel;

    public VoiceScreenContent(x7.a_2 onDownloadClick, String prompt, Context context, ImageViewModel viewModel) {
        this.$onDownloadClick = onDownloadClick;
        this.$prompt = prompt;
        this.$context = context;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object f(Object paddingArg, Object composerArg, Object changedArg) {
        M_2 innerPadding = (M_2) paddingArg;
        N.o_2 composer = (N.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.f("innerPadding", innerPadding);
        // When the caller has not settled whether the padding changed, the composer is asked: 4
        // means changed, 2 means same.
        int dirty = (changed & 6) == 0 ? changed | (composer.g(innerPadding) ? 4 : 2) : changed;
        // With nothing changed and the composer allowing skips, the whole body is skipped.
        if ((dirty & 19) == 18 && composer.x()) {
            composer.N();
        } else {
            a0.m_2 modifier = a0.m_2.b;
            a0.p_2 rootModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.a_2.a(modifier,
                    TaskAwaiter.v(composer).k, L_2.a).e(androidx.compose.foundation.layout.c_2.c), innerPadding);
            H_2 rootMeasurePolicy = z.o_2.e(a0.b_2.t, false);
            int rootHash = composer.P;
            l0_2 rootLocals = composer.m();
            a0.p_2 rootMaterialized = a0.a_2.d(composer, rootModifier);
            z0.j_2.r.getClass();
            z0.n_2 nodeFactory = z0.i.b;
            // Every node emitted below needs this applier; without it the code throws before
            // touching the tree.
            boolean hasApplier = composer.a instanceof N.c_2;
            if (!hasApplier) {
                N.b_2.o();
                throw null;
            }
            composer.W();
            // While inserting, a new node is created; otherwise the existing node is reused and
            // only its properties are updated.
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            z0.h_2 setMeasurePolicy = z0.i.f;
            N.b_2.u(composer, rootMeasurePolicy, setMeasurePolicy);
            z0.h_2 setLocals = z0.i.e;
            N.b_2.u(composer, rootLocals, setLocals);
            z0.h_2 setHash = z0.i.i;
            // The hash is written on insert or when the stored value differs from the current one,
            // so unchanged nodes are not rewritten.
            if (composer.O_3 || !Intrinsics.a(composer.H(), rootHash)) {
                t.a_2.g(rootHash, composer, rootHash, setHash);
            }
            z0.h_2 setModifier = z0.i.c;
            N.b_2.u(composer, rootMaterialized, setModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            float topOffset = 30;
            a0.p_2 topIconBackground = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.i(modifier,
                    0.0F, topOffset, topOffset, 0.0F, 9), TaskAwaiter.v(composer).e, D.e_2.a);
            composer.S(1521137134);
            x7.a_2 onDownloadClick = this.$onDownloadClick;
            boolean callbackChanged = composer.g(onDownloadClick);
            Object remembered = composer.H();
            U_2 empty = N.k_2.a;
            // The callback is rebuilt only when onDownloadClick changed or nothing is stored yet,
            // so the clickable keeps a stable instance.
            if (callbackChanged || remembered == empty) {
                remembered = new DelegatingCallback(5, onDownloadClick);
                composer.d0(remembered);
            }
            x7.a_2 topIconClick = (x7.a_2) remembered;
            composer.p(false);
            a0.p_2 topIconModifier = boxScope.a(O5.a_2.h(topIconBackground, false, null, topIconClick, 7), a0.b_2.v);
            float iconPadding = 10;
            a0.p_2 topIconPadded = androidx.compose.foundation.layout.a_2.f(topIconModifier, iconPadding);
            m0.c_2 topIconPainter = com.bumptech.glide.d_2.Q(2131165578, composer, 0);
            long topIconTint = TaskAwaiter.v(composer).j;
            ColorFilter colorFilter;
            // From API 29 on the platform blend-mode filter is used; older devices get an
            // equivalent PorterDuff filter built from ARGB.
            if (Build.VERSION.SDK_INT >= 29) {
                colorFilter = h0.n_2.a.a(topIconTint, 5);
            } else {
                int argb = L_2.C(topIconTint);
                PorterDuff.Mode mode = L_2.F(5);
                colorFilter = new PorterDuffColorFilter(argb, mode);
            }
            a.a_2.c(topIconPainter, "", topIconPadded, null, null, 0.0F, new h0.m_2(topIconTint, 5, colorFilter), composer,
                    48, 56);
            a0.p_2 columnModifier = boxScope.a(modifier, a0.b_2.x);
            z.w_2 columnMeasurePolicy = z.u_2.a(z.j_2.c, a0.b_2.E, composer, 0);
            int columnHash = composer.P;
            l0_2 columnLocals = composer.m();
            a0.p_2 columnMaterialized = a0.a_2.d(composer, columnModifier);
            // Same applier check as for the root, repeated for the column node.
            if (!hasApplier) {
                N.b_2.o();
                throw null;
            }
            composer.W();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            N.b_2.u(composer, columnMeasurePolicy, setMeasurePolicy);
            N.b_2.u(composer, columnLocals, setLocals);
            if (composer.O_3 || !Intrinsics.a(composer.H(), columnHash)) {
                t.a_2.g(columnHash, composer, columnHash, setHash);
            }
            N.b_2.u(composer, columnMaterialized, setModifier);
            String prompt = this.$prompt;
            r3.a_2.d(prompt, composer, 0);
            // Only the top padding of 40 is set; mask 13 defaults the other three sides.
            a0.p_2 rowModifier = androidx.compose.foundation.layout.a_2.i(modifier, 0.0F, 40, 0.0F, 0.0F, 13)
                    .e(androidx.compose.foundation.layout.c_2.a);
            T_2 rowMeasurePolicy = S_2.a(z.j_2.e, a0.b_2.C, composer, 6);
            int rowHash = composer.P;
            l0_2 rowLocals = composer.m();
            a0.p_2 rowMaterialized = a0.a_2.d(composer, rowModifier);
            if (!hasApplier) {
                N.b_2.o();
                throw null;
            }
            composer.W();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            N.b_2.u(composer, rowMeasurePolicy, setMeasurePolicy);
            N.b_2.u(composer, rowLocals, setLocals);
            if (composer.O_3 || !Intrinsics.a(composer.H(), rowHash)) {
                t.a_2.g(rowHash, composer, rowHash, setHash);
            }
            N.b_2.u(composer, rowMaterialized, setModifier);
            a0.p_2 leftBackground = androidx.compose.foundation.a_2.a(modifier, TaskAwaiter.v(composer).e,
                    D.e_2.a(iconPadding));
            float borderWidth = 1;
            long leftBorderColor = TaskAwaiter.v(composer).i;
            D.d_2 leftBorderShape = D.e_2.a(iconPadding);
            h0.S_2 leftBorderBrush = new h0.S_2(leftBorderColor);
            a0.p_2 leftBordered = leftBackground.e(new BorderModifierNodeElement(borderWidth, leftBorderBrush,
                    leftBorderShape));
            composer.S(244136520);
            Context context = this.$context;
            // The left action captures context and prompt, so a change in either one produces a
            // new action.
            boolean leftChanged = composer.i(context) | composer.g(prompt);
            Object leftRemembered = composer.H();
            if (leftChanged || leftRemembered == empty) {
                leftRemembered = new PromptAction(4, context, prompt);
                composer.d0(leftRemembered);
            }
            x7.a_2 leftClick = (x7.a_2) leftRemembered;
            composer.p(false);
            a0.p_2 leftClickable = O5.a_2.h(leftBordered, false, null, leftClick, 7);
            // Both buttons are 60 square; inner padding is 9 on the left icon and 12 on the right
            // one.
            float buttonSize = 60;
            a0.p_2 leftIconModifier = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.c_2.e(leftClickable, buttonSize), 9);
            a.a_2.c(com.bumptech.glide.d_2.Q(2131165617, composer, 0), "", leftIconModifier, null, null, 0.0F, null,
                    composer, 48, 120);
            a0.p_2 rightBackground = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.a_2.a(modifier,
                    TaskAwaiter.v(composer).e, D.e_2.a(iconPadding)), buttonSize);
            composer.S(244158566);
            ImageViewModel imageViewModel = this.$viewModel;
            // The right action is rebuilt when the view model or the prompt changes.
            boolean rightChanged = composer.i(imageViewModel) | composer.g(prompt);
            Object rightRemembered = composer.H();
            if (rightChanged || rightRemembered == empty) {
                rightRemembered = new PromptAction(5, imageViewModel, prompt);
                composer.d0(rightRemembered);
            }
            x7.a_2 rightClick = (x7.a_2) rightRemembered;
            composer.p(false);
            a0.p_2 rightClickable = O5.a_2.h(rightBackground, false, null, rightClick, 7);
            long rightBorderColor = TaskAwaiter.v(composer).i;
            D.d_2 rightBorderShape = D.e_2.a(iconPadding);
            h0.S_2 rightBorderBrush = new h0.S_2(rightBorderColor);
            a0.p_2 rightIconModifier = androidx.compose.foundation.layout.a_2.f(rightClickable.e(
                    new BorderModifierNodeElement(borderWidth, rightBorderBrush, rightBorderShape)), 12);
            a.a_2.c(com.bumptech.glide.d_2.Q(2131165581, composer, 0), "", rightIconModifier, null, null, 0.0F, null,
                    composer, 48, 120);
            // Closes the row, the column and the root box, in that order, matching the three node
            // starts above.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        }
        return k7.o_2.a;
    }
}
