/*
 * Runs field injection on its target activity once the activity's context becomes available. The
 * kind given at construction decides whether the callback does anything at all.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ComponentInjector implements OnContextAvailableListener {

    public final int kind;

    /**
     * Each handled kind casts this to InjectingActivity, so a target of any other class fails with
     * ClassCastException.
     */
    public final ComponentActivity target;

    public ComponentInjector(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        target = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kinds 0, 1 and 4 to 8 all call inject. Any other kind, such as 2 or 3, returns without
        // effect. inject itself guards against running its body twice.
        switch (kind) {
            case 0: {
                ((InjectingActivity) target).inject();
                return;
            }
            case 1: {
                ((InjectingActivity) target).inject();
                return;
            }
            case 4: {
                ((InjectingActivity) target).inject();
                return;
            }
            case 5: {
                ((InjectingActivity) target).inject();
                return;
            }
            case 6: {
                ((InjectingActivity) target).inject();
                return;
            }
            case 7: {
                ((InjectingActivity) target).inject();
                return;
            }
            case 8: {
                ((InjectingActivity) target).inject();
                return;
            }
        }
    }
}
