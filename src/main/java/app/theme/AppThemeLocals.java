package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;

/**
 * Holds the two locals that carry the active color scheme and typography down to nested content.
 */
public abstract class AppThemeLocals {
    public static final ProvidableCompositionLocal colorSchemeLocal;

    public static final ProvidableCompositionLocal typographyLocal;

    static {
        // Default used when no scheme is provided above the reader: all colours Unspecified (16L)
        // and the default text style (the cases 5 and 6 of app.chat3.ProviderFactory).
        Function0 colorSchemeDefault = () -> new AppColorScheme(16L, 16L, 16L, 16L, 16L, 16L, 16L, 16L, 16L, 16L, 16L, 16L);

        colorSchemeLocal = CompositionLocalKt.staticCompositionLocalOf(colorSchemeDefault);

        Function0 typographyDefault = () -> new AppTypography(TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault());

        typographyLocal = CompositionLocalKt.staticCompositionLocalOf(typographyDefault);
    }
}
