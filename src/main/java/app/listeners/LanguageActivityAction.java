/*
 * Zero-argument callbacks for LanguageActivity, picked by kind. Kinds 0 and 2 close the activity.
 * Kind 1 writes 0 to OTHER_REMOTE_SAVED in the view model's preferences. Kind 3 stops the shimmer
 * and makes it invisible. Any other kind stops the shimmer and removes both the shimmer and the ad
 * frame from the layout. Each branch that completes returns Unit, so these can go wherever a
 * Function0 is expected.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.talsania.chatgpt.ui.activity.LanguageActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import databinding.ActivityLanguageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.PreferenceEditor;

public final class LanguageActivityAction implements Function0 {

    public final int kind;
    public final LanguageActivity activity;

    public LanguageActivityAction(LanguageActivity languageActivity, int kind) {
        this.kind = kind;
        activity = languageActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int requestCode = LanguageActivity.REQUEST_CODE;
                activity.finish();
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                int requestCode = LanguageActivity.REQUEST_CODE;
                // The editor comes from the preference repository, reached through the activity's
                // view model. The cast requires that stored object to be a PreferenceEditor.
                SharedPreferences.Editor edit = ((PreferenceEditor) activity.getViewModel().preferencesRepository.localPreferences.preferenceEditor).getPreferences().edit();
                Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
                // apply writes in the background. The value is stored as a long, so readers must
                // use getLong.
                edit.putLong("OTHER_REMOTE_SAVED", 0L).apply();
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 2: {
                int requestCode = LanguageActivity.REQUEST_CODE;
                activity.finish();
                Unit result = Unit.INSTANCE;
                return result;
            }
            case 3: {
                // binding is reread before each use; a null at any step fails through Intrinsics.throwUninitializedPropertyAccessException
                // with the name "binding".
                ActivityLanguageBinding firstBinding = activity.binding;
                if (firstBinding != null) {
                    ((ShimmerFrameLayout) firstBinding.shimmerLayout).stopShimmer();
                    ActivityLanguageBinding secondBinding = activity.binding;
                    if (secondBinding != null) {
                        ((ShimmerFrameLayout) secondBinding.shimmerLayout).setVisibility(4);
                        Unit result = Unit.INSTANCE;
                        return result;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // The throw null is never reached, because the call before it always
                        // throws; it only marks for the compiler that this branch ends.
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                // Same as kind 3 but with visibility 8, View.GONE, so the shimmer and then the ad
                // frame give up their space. Each step reads binding again and fails if it is
                // null.
                ActivityLanguageBinding firstBinding = activity.binding;
                if (firstBinding != null) {
                    ((ShimmerFrameLayout) firstBinding.shimmerLayout).stopShimmer();
                    ActivityLanguageBinding secondBinding = activity.binding;
                    if (secondBinding != null) {
                        ((ShimmerFrameLayout) secondBinding.shimmerLayout).setVisibility(8);
                        ActivityLanguageBinding thirdBinding = activity.binding;
                        if (thirdBinding != null) {
                            ((FrameLayout) thirdBinding.adFrame).setVisibility(8);
                            Unit result = Unit.INSTANCE;
                            return result;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
