package app.theme;

import A0.k0_2;

import J.p_2;
import J.s_2;

import N.U0_2;
import N.U_2;
import N.o_2;
import N.p0_2;
import N.q0_2;

import V.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;

import h0.L_2;
import h0.u_2;
import h0.v_2;

import t1.B0;
import t1.w_2;

import u.b0_2;

import x7.Function0;

import y.j_2;

import y7.Intrinsics;

/**
 * Entry point that picks a color scheme and provides it with the default typography to the
 * content.
 */
public abstract class AppTheme {
    public static final AppColorScheme darkColorScheme;

    public static final AppColorScheme lightColorScheme;

    static {
        long darkContent = u_2.c;
        // Both schemes use u_2.c for every "on" color and both text colors, so they currently hold
        // the same values.
        AppColorScheme appColorScheme = new AppColorScheme(AppColors.primary, darkContent, L_2.d(4294393641L), darkContent, AppColors.card, darkContent, darkContent, darkContent, AppColors.lightText, AppColors.greyText, AppColors.background, AppColors.card);
        long lightContent = u_2.c;
        AppColorScheme appColorScheme2 = new AppColorScheme(AppColors.primary, lightContent, L_2.d(4294393641L), lightContent, AppColors.card, lightContent, lightContent, lightContent, AppColors.lightText, AppColors.greyText, AppColors.background, AppColors.card);

        darkColorScheme = appColorScheme;
        lightColorScheme = appColorScheme2;
    }

    /**
     * Composable body: darkTheme may be overridden by the system UI mode, and the content receives
     * the chosen scheme through locals.
     */
    public static final void AppThemeContent(boolean darkTheme, d_2 content, o_2 composer, int changed) {
        AppColorScheme appColorScheme;
        int dirty;
        composer.U(2038824117);
        // With no changed bits for darkTheme, that parameter is marked as unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The content bit is set to 32 when it differs from the stored value, else 16.
            dirty |= composer.i(content) ? 32 : 16;
        }
        // Work is skipped only when content is unchanged and the composer allows skipping.
        if ((dirty & 19) != 18 || !composer.x()) {
            composer.P();
            // When the default flag bit is set and the composer is not inserting, the passed
            // darkTheme is kept; otherwise it is read from uiMode, where night bits equal to 32
            // mean dark.
            if ((changed & 1) != 0 && !composer.w()) {
                composer.N();
            } else if ((((Configuration) composer.k(k0_2.a)).uiMode & 48) == 32) {
                darkTheme = true;
            } else {
                darkTheme = false;
            }
            // Clears the darkTheme bits so only the content bits go to the child call.
            int contentDirty = dirty & ~14;
            composer.q();
            if (darkTheme) {
                appColorScheme = darkColorScheme;
            } else {
                appColorScheme = lightColorScheme;
            }
            int controllerFlags = T3.b_2.a;
            composer.T(-715745933);
            composer.T(1009281237);
            U0_2 localView = k0_2.f;
            ((View) composer.k(localView)).getParent();
            Context context = ((View) composer.k(localView)).getContext();
            Intrinsics.e("LocalView.current.context", context);
            // Walk up the context wrappers to find the hosting activity's window
            Window window;
            // Unwraps ContextWrapper layers until an Activity is found; any other context leaves
            // the window null.
            while (true) {
                if (context instanceof Activity) {
                    window = ((Activity) context).getWindow();
                    break;
                } else {
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                        Intrinsics.e("baseContext", context);
                    } else {
                        window = null;
                        break;
                    }
                }
            }
            composer.p(false);
            View view = (View) composer.k(k0_2.f);
            composer.T(511388516);
            boolean controllerChanged = composer.g(view) | composer.g(window);
            Object controllerSlot = composer.H();
            U_2 emptySlot = N.k_2.a;
            // The controller is rebuilt only when the view or window changes, or on first
            // composition.
            if (controllerChanged || controllerSlot == emptySlot) {
                Intrinsics.f("view", view);
                controllerSlot = new T3.a_2();
                // The insets objects are created only when an activity window exists and the API
                // level is at least 30.
                if (window != null) {
                    // Insets controller setup, only on API 30 and above
                    if (Build.VERSION.SDK_INT >= 30) {
                        new w_2(view).u = view;
                    }
                    if (Build.VERSION.SDK_INT >= 30) {
                        new B0(window);
                    }
                }
                composer.d0(controllerSlot);
            }
            composer.p(false);
            T3.a_2 systemUiController = (T3.a_2) controllerSlot;
            composer.p(false);
            composer.S(613197480);
            Object sideEffectSlot = composer.H();
            // Remembered once so the side effect keeps a stable lambda across recompositions.
            if (sideEffectSlot == emptySlot) {
                sideEffectSlot = new P2.a_2(7);
                composer.d0(sideEffectSlot);
            }
            Function0 sideEffect = (Function0) sideEffectSlot;
            composer.p(false);
            N.b_2.g(sideEffect, composer);
            composer.S(613215519);
            Object stateSlot = composer.H();
            if (stateSlot == emptySlot) {
                stateSlot = new j_2();
                composer.d0(stateSlot);
            }
            j_2 state = (j_2) stateSlot;
            composer.p(false);
            composer.S(613217316);
            // The color provider is recreated only when the chosen scheme changes.
            boolean schemeChanged = composer.g(appColorScheme);
            Object colorSlot = composer.H();
            if (schemeChanged || colorSlot == emptySlot) {
                colorSlot = new PrimaryColorProvider(appColorScheme);
                composer.d0(colorSlot);
            }
            v_2 colorProvider = (v_2) colorSlot;
            composer.p(false);
            // Ripple radius of 24 passed to the indication.
            float radius = 24;
            composer.S(613221154);
            Object releaseSlot = composer.H();
            if (releaseSlot == emptySlot) {
                releaseSlot = new P2.a_2(8);
                composer.d0(releaseSlot);
            }
            Function0 onRelease = (Function0) releaseSlot;
            composer.p(false);
            b0_2 indication = p_2.a;
            // s_2.a selects which ripple implementation is created; both get the same state,
            // radius, color and release callback.
            if (s_2.a) {
                new J.c_2(state, radius, colorProvider, onRelease);
            } else {
                new J.a_2(state, radius, colorProvider, onRelease);
            }
            // Provides the scheme and default typography, then runs content with only its own
            // changed bits plus 8.
            N.b_2.b(new p0_2[]{AppThemeLocals.colorSchemeLocal.a(appColorScheme), AppThemeLocals.typographyLocal.a(AppTypographyDefaults.defaultTypography)}, content, composer, 8 | contentDirty & 112);
        } else {
            composer.N();
        }
        // Registers a restart so this call can be rerun with the same original arguments.
        q0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new AppThemeContentFunction(darkTheme, content, changed);
        }
    }
}
