/*
 * Defines the dark and light color schemes and the composable that puts one of them, plus the
 * default typography, into scope for its content. AppThemeContent picks dark or light from the
 * configuration's night-mode bits and provides both values through AppThemeLocals. It then
 * registers AppThemeContentFunction so Compose can run it again with the same arguments when it
 * recomposes.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppTheme {
    public static final AppColorScheme darkColorScheme;

    public static final AppColorScheme lightColorScheme;

    static {
        // Both schemes take primary, card, lightText, greyText and background from AppColors, and
        // use card again as surface.
        long darkContent = ColorKt.Color(0xFFFFFFFFL);
        // Both schemes use white for every "on" color and both text colors, so they currently hold
        // the same values.
        AppColorScheme appColorScheme = new AppColorScheme(AppColors.primary, darkContent, ColorKt.Color(4294393641L), darkContent, AppColors.card, darkContent, darkContent, darkContent, AppColors.lightText, AppColors.greyText, AppColors.background, AppColors.card);
        long lightContent = ColorKt.Color(0xFFFFFFFFL);
        AppColorScheme appColorScheme2 = new AppColorScheme(AppColors.primary, lightContent, ColorKt.Color(4294393641L), lightContent, AppColors.card, lightContent, lightContent, lightContent, AppColors.lightText, AppColors.greyText, AppColors.background, AppColors.card);

        darkColorScheme = appColorScheme;
        lightColorScheme = appColorScheme2;
    }

    /**
     * changed packs Compose's per-parameter change bits, with mask 6 for darkTheme and 48 for
     * content; bit 0 marks a forced rerun from the restart scope.
     */
    public static final void AppThemeContent(boolean darkTheme, Function2 content, Composer composer, int changed) {
        AppColorScheme appColorScheme;
        int dirty;
        composer = composer.startRestartGroup(2038824117);
        if ((changed & 6) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Records whether content differs from the last composition: 32 if it is a different
            // instance, 16 if it is the same one.
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // Example: changed 0 with the same content gives dirty 2|16 = 18, and 18 & 19 = 18, so the
        // body is skipped while the composer is skipping; a new content gives 2|32 = 34, and 34 &
        // 19 = 2, so the body runs.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startDefaults();
            // On a forced rerun with valid defaults, the darkTheme passed in is kept. Otherwise
            // uiMode & 48 keeps Configuration's night-mode bits, and 32 is UI_MODE_NIGHT_YES, so
            // only a device in night mode selects the dark scheme.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if ((((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32) {
                darkTheme = true;
            } else {
                darkTheme = false;
            }
            // Clears darkTheme's slot (mask 14) so only content's flags are carried on.
            int contentDirty = dirty & ~14;
            composer.endDefaults();
            if (darkTheme) {
                appColorScheme = darkColorScheme;
            } else {
                appColorScheme = lightColorScheme;
            }
            composer.startReplaceableGroup(-715745933);
            composer.startReplaceableGroup(1009281237);
            ProvidableCompositionLocal localView = AndroidCompositionLocals_androidKt.getLocalView();
            ((View) composer.consume(localView)).getParent();
            Context context = ((View) composer.consume(localView)).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "LocalView.current.context");
            // Walk up the context wrappers to find the hosting activity's window
            Window window;
            while (true) {
                if (context instanceof Activity) {
                    window = ((Activity) context).getWindow();
                    break;
                } else {
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                        Intrinsics.checkNotNullExpressionValue(context, "baseContext");
                    } else {
                        window = null;
                        break;
                    }
                }
            }
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // By operator precedence this passes 8 | (contentDirty & 112), forwarding content's
            // change bits with the provider's own flag.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{AppThemeLocals.colorSchemeLocal.provides(appColorScheme), AppThemeLocals.typographyLocal.provides(AppTypographyDefaults.defaultTypography)}, content, composer, 8 | contentDirty & 112);
        } else {
            composer.skipToGroupEnd();
        }
        // When Compose returns a scope, it is given a function that calls AppThemeContent again
        // with the darkTheme chosen above, the same content and the original changed flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppThemeContentFunction(darkTheme, content, changed));
        }
    }
}
