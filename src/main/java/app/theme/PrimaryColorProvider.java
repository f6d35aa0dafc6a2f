/*
 * Adapts a color scheme to the v_2 interface, whose a() returns the scheme's primary color as its
 * packed long.
 */
package app.theme;

import h0.v_2;

public final class PrimaryColorProvider implements v_2 {
    public final AppColorScheme colorScheme;

    public PrimaryColorProvider(AppColorScheme appColorScheme) {
        this.colorScheme = appColorScheme;
    }

    @Override
    public final long a() {
        return this.colorScheme.primary;
    }
}
