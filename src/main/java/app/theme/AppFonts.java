package app.theme;

import N0.G_2;
import N0.r_2;

import l7.k_2;

/**
 * Single font family built from three font resources.
 */
public abstract class AppFonts {
    public static final r_2 fontFamily;

    static {
        // The three resource ids are listed in a fixed order; changing them changes which fonts
        // the family can pick.
        r_2 family = new r_2(k_2.N(new G_2[]{com.bumptech.glide.c_2.c(2131230720), com.bumptech.glide.c_2.c(2131230722), com.bumptech.glide.c_2.c(2131230721)}));

        fontFamily = family;
    }
}
