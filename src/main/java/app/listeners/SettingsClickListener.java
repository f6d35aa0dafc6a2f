/*
 * Routes clicks on the settings screen to one action, chosen by the kind number fixed at
 * construction, so one class serves many buttons. The kinds open an external subscriptions page,
 * start the subscription or language screens, toggle the voice preference, share the app, show a
 * rating dialog, start a feedback email, show the privacy-options form, or go back. Intents that
 * leave the app are wrapped in try/catch so that a missing handler cannot crash the screen. All
 * state lives in the activity and its view model's preferences; the listener keeps only the
 * activity and the kind.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsania.chatgpt.ui.activity.LanguageActivity;
import com.talsania.chatgpt.ui.activity.SettingActivity;
import com.talsania.chatgpt.ui.activity.SubscriptionActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import layouts.DialogRateBinding;
import listeners.DialogAnimationListener;
import listeners.RatingChangeListener;
import listeners.RatingSubmitListener;

import bindings.SettingBinding;

import app.prefs.PreferencesManager;

import app.prefs.PreferenceEditor;

public final class SettingsClickListener implements View.OnClickListener {
   public final SettingActivity activity;
   public final int kind;

   public SettingsClickListener(SettingActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         Context context = this.activity;
         int tag = SettingActivity.TAG;
         // Any failure here, such as no installed app being able to view the link, is swallowed
         // silently.
         try {
            Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
         } catch (Exception e) {
         }
         break;
      }
      case 1: {
         int tag = SettingActivity.TAG;
         Context context = this.activity;
         context.startActivity(new Intent(context, SubscriptionActivity.class));
         break;
      }
      case 2: {
         int tag = SettingActivity.TAG;
         SettingActivity activity = this.activity;
         PreferencesManager preferencesManager = activity.getViewModel().preferencesRepository;
         PreferenceEditor editor = (PreferenceEditor)preferencesManager.localPreferences.preferenceEditor;
         // Reading with true as the default means a flag that was never set counts as on, so the
         // first click turns voice off.
         if (editor.getPreferences().getBoolean("is_voice_enabled", true)) {
            // The preference is written first and the switch is then set to match, so the UI
            // always shows the stored value.
            activity.getViewModel().preferencesRepository.localPreferences.putBoolean("is_voice_enabled", false);
            SettingBinding binding = activity.binding;
            // The activity fills in binding itself; reaching this point before it does throws
            // Kotlin's uninitialized-property exception.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((SwitchCompat)binding.voiceSwitch).setChecked(false);
         } else {
            activity.getViewModel().preferencesRepository.localPreferences.putBoolean("is_voice_enabled", true);
            SettingBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((SwitchCompat)binding.voiceSwitch).setChecked(true);
         }
         break;
      }
      case 3: {
         int tag = SettingActivity.TAG;
         Context context = this.activity;
         try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The subject comes from a string resource of the activity; trimIndent strips the
            // blank lines before and after the fixed recommendation text.
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(2131886130));
            intent.putExtra("android.intent.extra.TEXT",
                  StringsKt.trimIndent("\n                \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.talsania.chatgpt\n                \n                \n                "));
            // Wrapping the intent in a chooser lets the user pick a target app each time instead
            // of a remembered default.
            context.startActivity(Intent.createChooser(intent, "choose one"));
         } catch (Exception e) {
         }
         break;
      }
      case 4: {
         int tag = SettingActivity.TAG;
         SettingActivity activity = this.activity;
         DialogRateBinding dialogBinding = DialogRateBinding.inflate(activity.getLayoutInflater());
         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
         // The dialog is not cancelable, so it closes only through its close button or through
         // code that dismisses it.
         builder.setCancelable(false);
         AlertDialog dialog = builder.create();
         Window window = dialog.getWindow();
         Intrinsics.checkNotNull(window);
         // -1 is MATCH_PARENT for both width and height, so the dialog fills the window.
         window.setLayout(-1, -1);
         dialog.setView((ConstraintLayout)dialogBinding.root);
         DismissClickListener closeListener = new DismissClickListener(dialog, 1);
         ((ImageView)dialogBinding.closeButton).setOnClickListener(closeListener);
         ((AppCompatButton)dialogBinding.hideButton1).setVisibility(8);
         ((AppCompatButton)dialogBinding.hideButton2).setVisibility(8);
         // The two spare buttons are hidden (8 is GONE) and submit is shown (0 is VISIBLE). The
         // rating and submit listeners receive the binding and the activity, and submit also
         // receives the dialog, so they can react to the chosen rating.
         View submitButton = (AppCompatButton)dialogBinding.submitButton;
         submitButton.setVisibility(0);
         RatingChangeListener ratingListener = new RatingChangeListener(dialogBinding, activity, 2);
         ((RatingBar)dialogBinding.ratingBar).setOnRatingBarChangeListener(ratingListener);
         submitButton.setOnClickListener(new RatingSubmitListener(dialogBinding, activity, dialog, 2));
         DialogAnimationListener animationListener = new DialogAnimationListener(dialogBinding, 2);
         ((LottieAnimationView)dialogBinding.animationView).addAnimatorListener(animationListener);
         Window dialogWindow = dialog.getWindow();
         if (dialogWindow != null) {
            // A transparent background (color 0) lets the dialog layout draw its own shape.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
         }

         dialog.show();
         break;
      }
      case 5: {
         int tag = SettingActivity.TAG;
         Context context = this.activity;
         try {
            // open the privacy policy as a custom tab
            Intent intent = new Intent("android.intent.action.VIEW");
            // A freshly built intent never carries the session extra, so a null session binder is
            // always added; its presence marks the intent as a custom tab request without a bound
            // session.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
               Bundle bundle = new Bundle();
               bundle.putBinder("android.support.customtabs.extra.SESSION", null);
               intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            intent.setData(Uri.parse("https://app-policy.example/privacy-policy.html"));
            context.startActivity(intent, null);
         } catch (Exception e) {
            // Only non-null messages are logged, since Log.e needs message text.
            String message = e.getMessage();
            if (message != null) {
               Log.e("SettingsClickListener", message);
            }
         }
         break;
      }
      case 6: {
         int tag = SettingActivity.TAG;
         this.activity.sendFeedbackEmail();
         break;
      }
      case 7: {
         SettingActivity activity = this.activity;
         // With no consent manager the click does nothing; otherwise the UMP privacy-options form
         // is shown, and its dismissal is reported to ConsentFormListener.
         if (activity.consentManager != null) {
            ConsentFormListener formListener = new ConsentFormListener();
            UserMessagingPlatform.showPrivacyOptionsForm(activity, formListener);
         }
         break;
      }
      case 8: {
         int tag = SettingActivity.TAG;
         // Delegates to the activity's own back handling rather than calling finish directly.
         this.activity.onBackPressed();
         break;
      }
      // Any kind not listed above, for example 9, opens the language screen.
      default: {
         int tag = SettingActivity.TAG;
         Context context = this.activity;
         context.startActivity(new Intent(context, LanguageActivity.class));
      }
      }

   }
}
