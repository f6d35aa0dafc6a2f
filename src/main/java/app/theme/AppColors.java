/*
 * Base palette constants that AppTheme combines into its color schemes; each one is built once,
 * when the class initializes, by passing a packed ARGB value to Compose's Color(long).
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {
    public static final long primary;

    public static final long background;

    public static final long card;

    public static final long lightText;

    public static final long greyText;

    static {
        primary = ColorKt.Color(4279684754L);

        background = ColorKt.Color(4279703319L);

        card = ColorKt.Color(4280624421L);

        lightText = ColorKt.Color(4286874756L);

        greyText = ColorKt.Color(4289703880L);
    }
}
