package app.listeners;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.talsania.chatgpt.ui.activity.ImageGenerationActivity;
import com.talsania.chatgpt.ui.activity.ImageViewerActivity;

/**
 * Context-available hook that runs injection before onCreate; kind picks which activity type
 * target is cast to.
 */
public final class ComponentInjector implements OnContextAvailableListener {

    public final int kind;

    public final ComponentActivity target;

    /**
     * target must be the activity type that its kind expects, or the cast in onContextAvailable
     * throws ClassCastException.
     */
    public ComponentInjector(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        target = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                ((InjectingActivity) target).inject();
                return;
            }
            case 1: {
                ((InjectingActivity) target).inject();
                return;
            }
            case 2: {
                ImageGenerationActivity imageGenerationActivity = (ImageGenerationActivity) target;
                // The injected flag makes a repeated callback a no-op, so injection happens at
                // most once per instance.
                if (!imageGenerationActivity.injected) {
                    imageGenerationActivity.injected = true;
                    ((ImageGenerationActivityInjector) imageGenerationActivity.generatedComponent()).getClass();
                }
                return;
            }
            case 3: {
                ImageViewerActivity imageViewerActivity = (ImageViewerActivity) target;
                if (!imageViewerActivity.injected) {
                    imageViewerActivity.injected = true;
                    ((ImageViewerActivityInjector) imageViewerActivity.generatedComponent()).getClass();
                }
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
            // Any kind above 8 treats target as an AppCompatActivity and restores its delegate
            // state under the "androidx:appcompat" key.
            default: {
                AppCompatActivity appCompatActivity = (AppCompatActivity) target;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.a();
                ((d2.e_2) appCompatActivity.w.w).c("androidx:appcompat");
                delegate.c();
            }
        }
    }
}
