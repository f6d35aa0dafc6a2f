/*
 * Renders the empty image-list item as one restartable composable group containing a 16 dp spacer.
 */
package app.image;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.compose.ComposeHelpersKt;
import app.compose.SpacerLambda;

/** The empty image-list item: a 16 dp spacer. */
public final class EmptyItem {
    public static void Content(int changed, Composer composer) {
        composer = composer.startRestartGroup(-1893247641);
        // With changed at 0 and the composer skipping, the spacer already in place is kept.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SpacerKt.Spacer(ComposeHelpersKt.size(Modifier.Companion, 16), composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A null scope means nothing read here can invalidate the group, so no restart lambda
            // is registered.
            scope.updateScope(new SpacerLambda(changed));
        }
    }
}
