package com.bumptech.glide;

import android.view.View;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.viewbinding.ViewBindings;

import app.compose.ComposeHelpersKt;
import app.compose.SpacerLambda;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The short-named helpers that callers reach through this class: each passes to the real call.
 */
public abstract class d_2 {
    public static <T extends View> T E(View view, int id) {
        return ViewBindings.findChildViewById(view, id);
    }

    public static <T> Task<T> G(T value) {
        return Tasks.forResult(value);
    }

    /** The empty image-list item: a 16 dp spacer. */
    public static void g(int changed, Composer composer) {
        composer = composer.startRestartGroup(-1893247641);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SpacerKt.Spacer(ComposeHelpersKt.size(Modifier.Companion, 16), composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SpacerLambda(changed));
        }
    }
}
