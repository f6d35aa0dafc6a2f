/*
 * Packs several settings-screen callbacks into one zero-argument function, choosing the behaviour
 * by the kind number fixed at construction. Kind 1 writes zero to a long preference and leaves the
 * activity open. Every other kind finishes the activity, and every kind returns Unit.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.talsania.chatgpt.ui.activity.SettingActivity;

import app.prefs.PreferenceEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0 {
   public final SettingActivity activity;
   public final int kind;

   public SettingsAction(SettingActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   private static final Unit finishWithoutAd(SettingActivity activity) {
      activity.finish();
      return Unit.INSTANCE;
   }

   private static final Unit markRemoteDataStale(SettingActivity activity) {
      // Goes through the view model's preference store to the underlying SharedPreferences;
      // apply() writes asynchronously, so nothing waits for the write to finish.
      SharedPreferences.Editor editor = ((PreferenceEditor)activity.getViewModel().preferencesRepository.localPreferences.preferenceEditor).getPreferences().edit();
      editor.putLong("OTHER_REMOTE_SAVED", 0L).apply();
      return Unit.INSTANCE;
   }

   private static final Unit finishAfterAd(SettingActivity activity) {
      activity.finish();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      SettingActivity activity = this.activity;
      // Example: kind 2, or any negative value, falls to the default branch and finishes the
      // activity, just as kind 0 does.
      switch(this.kind) {
      case 0: {
         int tag = SettingActivity.TAG;
         return finishWithoutAd(activity);
      }
      case 1: {
         int tag = SettingActivity.TAG;
         markRemoteDataStale(activity);
         return unit;
      }
      default: {
         int tag = SettingActivity.TAG;
         finishAfterAd(activity);
         return unit;
      }
      }
   }
}
