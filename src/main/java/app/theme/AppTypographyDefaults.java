package app.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.ComposeHelpersKt;

/**
 * Builds the one typography instance shared through the typography local.
 */
public abstract class AppTypographyDefaults {
    public static final AppTypography defaultTypography;

    static {
        FontFamily fontFamily = AppFonts.fontFamily;
        // Sizes are 24, 20, 16, 14, 14 and 12 for title, heading, subtitle, body, button and
        // caption; the first two use weight SemiBold, the rest Normal, all in the app font family.
        AppTypography appTypography = new AppTypography(ComposeHelpersKt.textStyle(24, FontWeight.Companion.getSemiBold(), fontFamily), ComposeHelpersKt.textStyle(20, FontWeight.Companion.getSemiBold(), fontFamily), ComposeHelpersKt.textStyle(16, FontWeight.Companion.getNormal(), fontFamily), ComposeHelpersKt.textStyle(14, FontWeight.Companion.getNormal(), fontFamily), ComposeHelpersKt.textStyle(14, FontWeight.Companion.getNormal(), fontFamily), ComposeHelpersKt.textStyle(12, FontWeight.Companion.getNormal(), fontFamily));

        defaultTypography = appTypography;
    }
}
