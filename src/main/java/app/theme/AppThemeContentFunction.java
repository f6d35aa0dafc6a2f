/*
 * Restart function that AppThemeContent hands to Compose: it keeps the arguments of one call and,
 * when invoked with a Composer, calls AppThemeContent again with them.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class AppThemeContentFunction implements Function2 {
    public final boolean darkTheme;

    public final Function2 content;

    public final int changed;

    public AppThemeContentFunction(boolean darkTheme, Function2 content, int changed) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, which the cast enforces; its value is otherwise
        // ignored in favour of the stored flags.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 marks the call as forced, so AppThemeContent keeps the stored darkTheme
        // while defaults remain valid instead of reading the configuration again.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppTheme.AppThemeContent(this.darkTheme, this.content, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
