package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.talsania.chatgpt.ui.activity.SplashActivity;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.ArrayList;

import animation.TransitionListener;
import progress.AlphaAnimationHolder;
import drawable.ChipGroupState;
import chip.ChipEntry;
import chip.ChipStyle;
import tint.TintUtils;
import motion.AnimationHelper;

/**
 * Animator listener whose behaviour is picked by tag; target holds the object each branch casts
 * to, so tag and target type must match or the callback throws ClassCastException.
 */
public final class AnimatorCallbacks
extends AnimatorListenerAdapter {
    public final int tag;
    public final Object target;

    public AnimatorCallbacks(int n, Object object) {
        this.tag = n;
        this.target = object;
    }

    // the view is not used by the callbacks
    public AnimatorCallbacks(TransitionListener transitionListener, View view) {
        this.tag = 5;
        this.target = transitionListener;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.tag) {
            default: {
                super.onAnimationCancel(animator);
                return;
            }
            case 5: {
                ((TransitionListener)this.target).onCancel();
                return;
            }
            case 3: {
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)this.target;
                // Clearing the current animator and the fling flag on cancel as well as on end
                // keeps the layout from thinking an animation is still running.
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.tag) {
            default: {
                // Any tag not listed here lands in this branch and restarts the animator after
                // reset, so the animation loops until something stops it.
                AlphaAnimationHolder alphaAnimationHolder = (AlphaAnimationHolder)this.target;
                alphaAnimationHolder.reset();
                alphaAnimationHolder.animator.start();
                return;
            }
            case 4: {
                ChipGroupState chipGroupState = (ChipGroupState)this.target;
                // The chips are copied before iterating so that tint changes made during the loop
                // cannot alter the list being walked.
                ArrayList list = new ArrayList<>(chipGroupState.chips);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Chips without a tint list are left as they are.
                    ColorStateList colorStateList = ((ChipEntry)list.get(i)).chip.tintList;
                    if (colorStateList != null) {
                        TintUtils.applyTint(chipGroupState, colorStateList);
                    }
                }
                return;
            }
            case 3: {
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            }
            case 2: {
                ((AnimationHelper)this.target).finishAnimation();
                // Removing itself means a reused animator will not call finishAnimation again.
                animator.removeListener((Animator.AnimatorListener)this);
                return;
            }
            case 1: {
                ((HideBottomViewOnScrollBehavior)this.target).currentAnimator = null;
                return;
            }
            case 5: {
                ((TransitionListener)this.target).onEnd();
                return;
            }
            case 0: 
        }
        // Tag 0: the splash animation ending moves the activity on.
        SplashActivity splashActivity = (SplashActivity)this.target;
        Log.e((String)splashActivity.tag, (String)"onAnimationEnd called");
        splashActivity.navigateNext();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.tag) {
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 5: {
                ((TransitionListener)this.target).onStart();
                return;
            }
            case 4: 
        }
        ChipGroupState chipGroupState = (ChipGroupState)this.target;
        ArrayList list = new ArrayList<>(chipGroupState.chips);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ChipStyle chipStyle = ((ChipEntry)list.get(i)).chip;
            ColorStateList colorStateList = chipStyle.tintList;
            if (colorStateList != null) {
                // The tint uses the colour for the chip's checked state, falling back to the
                // list's default colour.
                TintUtils.setTintColor(chipGroupState, colorStateList.getColorForState(chipStyle.checkedState, colorStateList.getDefaultColor()));
            }
        }
    }
}
