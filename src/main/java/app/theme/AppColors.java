package app.theme;

import h0.L_2;

/**
 * Shared base colors that both schemes reuse.
 */
public abstract class AppColors {
    public static final long primary;

    public static final long background;

    public static final long card;

    public static final long lightText;

    public static final long greyText;

    static {
        // Arguments are packed ARGB ints passed as longs so values above the int range stay
        // positive.
        primary = L_2.d(4279684754L);

        background = L_2.d(4279703319L);

        card = L_2.d(4280624421L);

        lightText = L_2.d(4286874756L);

        greyText = L_2.d(4289703880L);
    }
}
