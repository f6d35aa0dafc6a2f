package app.theme;

import N.o_2;

import V.d_2;

import x7.Function2;

/**
 * Lets the runtime rerun the theme content with the same inputs when its scope is invalidated.
 */
public final class AppThemeContentFunction implements Function2 {
    public final boolean darkTheme;

    public final Function2 content;

    public final int changed;

    public AppThemeContentFunction(boolean darkTheme, d_2 content, int changed) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit of the stored changed flags before the rerun.
        int updatedChanged = N.b_2.w(this.changed | 1);
        AppTheme.AppThemeContent(this.darkTheme, (d_2) this.content, composer, updatedChanged);
        return k7.Unit.a;
    }
}
