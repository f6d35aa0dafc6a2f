package app.theme;

import I0.I_2;

import N0.r_2;
import N0.z_2;

/**
 * Builds the one typography instance shared through the typography local.
 */
public abstract class AppTypographyDefaults {
    public static final AppTypography defaultTypography;

    static {
        r_2 fontFamily = AppFonts.fontFamily;
        // Sizes are 24, 20, 16, 14, 14 and 12 for title, heading, subtitle, body, button and
        // caption; the first two use weight z_2.z, the rest z_2.x, all in the app font family. The
        // trailing mask is the same for every style.
        AppTypography appTypography = new AppTypography(new I_2(0L, I4.g_2.B(24), z_2.z, fontFamily, 0L, 0, 0L, 16777177), new I_2(0L, I4.g_2.B(20), z_2.z, fontFamily, 0L, 0, 0L, 16777177), new I_2(0L, I4.g_2.B(16), z_2.x, fontFamily, 0L, 0, 0L, 16777177), new I_2(0L, I4.g_2.B(14), z_2.x, fontFamily, 0L, 0, 0L, 16777177), new I_2(0L, I4.g_2.B(14), z_2.x, fontFamily, 0L, 0, 0L, 16777177), new I_2(0L, I4.g_2.B(12), z_2.x, fontFamily, 0L, 0, 0L, 16777177));

        defaultTypography = appTypography;
    }
}
