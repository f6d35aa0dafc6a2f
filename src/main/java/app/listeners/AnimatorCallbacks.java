/*
 * Animator listener whose end callback logs and then advances the splash screen through
 * SplashActivity.navigateNext; every tag value reaches the same code because the switch holds only
 * an empty case.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import com.talsania.chatgpt.ui.activity.SplashActivity;

public final class AnimatorCallbacks
extends AnimatorListenerAdapter {
    public final int tag;
    public final Object target;

    public AnimatorCallbacks(int n, Object object) {
        this.tag = n;
        this.target = object;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.tag) {
            case 0: 
        }
        // The target must be a SplashActivity whatever the tag, or this cast throws
        // ClassCastException.
        SplashActivity splashActivity = (SplashActivity)this.target;
        Log.e((String)splashActivity.tag, (String)"onAnimationEnd called");
        splashActivity.navigateNext();
    }
}
