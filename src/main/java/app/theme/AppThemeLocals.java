package app.theme;

import N.U0_2;

/**
 * Holds the two locals that carry the active color scheme and typography down to nested content.
 */
public abstract class AppThemeLocals {
    public static final U0_2 colorSchemeLocal;

    public static final U0_2 typographyLocal;

    static {
        // Default used when no scheme is provided above the reader; the argument picks which
        // default the shared P2.a_2 produces.
        P2.a_2 colorSchemeDefault = new P2.a_2(5);

        colorSchemeLocal = new U0_2(colorSchemeDefault);

        P2.a_2 typographyDefault = new P2.a_2(6);

        typographyLocal = new U0_2(typographyDefault);
    }
}
