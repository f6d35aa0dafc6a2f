/*
 * Two lambdas behind one class, picked by variant. TEXT_CONTENT (0) is composable content that
 * shows a string resource as text in the theme's subtitle style and grey colour. REQUEST_OPTIONS
 * (1) returns Glide RequestOptions that override the load size to 500×500. CardContent passes it
 * to GlideImage. Variant 1 returns those options, not Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.theme.AppThemeLocals;
import app.theme.AppColorScheme;
import app.theme.AppTypography;

import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LabelLambda implements Function2 {

    /**
     * Shared instances, so callers compare and reuse the same objects instead of allocating new
     * ones.
     */
    public static final LabelLambda TEXT_CONTENT = new LabelLambda(0);
    public static final LabelLambda REQUEST_OPTIONS = new LabelLambda(1);
    public final int variant;

    public LabelLambda(int i2) {
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // With mask 3, the value 2 means nothing changed and no forced pass, so the text
                // is skipped when the composer allows it.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    result = Unit.INSTANCE;
                    break;
                } else {
                    String label = StringResources_androidKt.stringResource(2131886133, composer, 0);
                    composer.startReplaceGroup(-519673381);
                    // Typography and colours are each read from a composition local inside their
                    // own replace group.
                    AppTypography typography = (AppTypography) composer.consume(AppThemeLocals.typographyLocal);
                    composer.endReplaceGroup();
                    TextStyle style = typography.subtitle;
                    composer.startReplaceGroup(1189863762);
                    AppColorScheme colors = (AppColorScheme) composer.consume(AppThemeLocals.colorSchemeLocal);
                    composer.endReplaceGroup();
                    // Text with the label, the grey colour and the subtitle style, the rest at defaults.
                    ComposeHelpersKt.AppText(label, colors.greyText, style, composer, 0);
                    result = Unit.INSTANCE;
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                composer2.startReplaceGroup(-551479550);
                RequestOptions options = RequestOptions.overrideOf(500, 500);
                Intrinsics.checkNotNullExpressionValue(options, "overrideOf(...)");
                composer2.endReplaceGroup();
                // The options return directly, bypassing the Unit result used by variant 0.
                return options;
        }
        return result;
    }
}
