/*
 * Builds the app's single FontFamily from three font resources, loaded through the font helper
 * when the class initializes; AppTypographyDefaults uses it for every text style.
 */
package app.theme;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

import app.compose.ComposeHelpersKt;

import kotlin.collections.ArraysKt;

public abstract class AppFonts {
    public static final FontFamily fontFamily;

    static {
        FontFamily family = FontFamilyKt.FontFamily(ArraysKt.asList(new Font[]{ComposeHelpersKt.font(2131230720), ComposeHelpersKt.font(2131230722), ComposeHelpersKt.font(2131230721)}));

        fontFamily = family;
    }
}
