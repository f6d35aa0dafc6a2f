package app.listeners;

import O4.S_2;
import O4.Y_2;
import O4.Z_2;
import O4.c0_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsania.chatgpt.ui.activity.LanguageActivity;
import com.talsania.chatgpt.ui.activity.SettingActivity;
import com.talsania.chatgpt.ui.activity.SubscriptionActivity;
import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Executor;

import dialogs.MainBinding;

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
      // The kind chosen at construction decides which settings action this one listener performs.
      switch(this.kind) {
      case 0: {
         Context context = this.activity;
         int tag = SettingActivity.TAG;
         // Failure to open the store page, such as no app to handle the link, is swallowed so a
         // tap never crashes the screen.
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
         PreferencesManager preferencesManager = activity.getViewModel().preferencesManager;
         PreferenceEditor editor = (PreferenceEditor)preferencesManager.store.editor;
         // The voice flag defaults to true when never stored, so the first tap turns voice off.
         if (editor.getPreferences().getBoolean("is_voice_enabled", true)) {
            activity.getViewModel().preferencesManager.store.putBoolean("is_voice_enabled", false);
            SettingBinding binding = activity.binding;
            // A missing binding throws here, after the preference is already written, so the
            // switch and stored value can disagree.
            if (binding == null) {
               y7.k_2.k("binding");
               throw null;
            }
            ((SwitchCompat)binding.voiceSwitch).setChecked(false);
         } else {
            activity.getViewModel().preferencesManager.store.putBoolean("is_voice_enabled", true);
            SettingBinding binding = activity.binding;
            if (binding == null) {
               y7.k_2.k("binding");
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
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(2131886130));
            // The message text is passed through a trim helper so the surrounding indentation of
            // the literal is stripped.
            intent.putExtra("android.intent.extra.TEXT",
                  G7.c_2.e0("\n                \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.chatgpt.aiassistant\n                \n                \n                "));
            context.startActivity(Intent.createChooser(intent, "choose one"));
         } catch (Exception e) {
         }
         break;
      }
      case 4: {
         int tag = SettingActivity.TAG;
         SettingActivity activity = this.activity;
         MainBinding dialogBinding = MainBinding.inflate(activity.getLayoutInflater());
         q3.q_2 builder = new q3.q_2(activity);
         ((h.b_2)builder.v).f = false;
         h.f dialog = builder.d();
         Window window = dialog.getWindow();
         y7.k_2.c(window);
         // Layout is set to match parent in both directions to fill the window; the transparent
         // background set later lets the custom root show without the default frame.
         window.setLayout(-1, -1);
         h.e_2 controller = dialog.y;
         controller.f = (ConstraintLayout)dialogBinding.root;
         controller.g_3 = 0;
         controller.h = false;
         DialogClickListener closeListener = new DialogClickListener(dialog, 1);
         ((ImageView)dialogBinding.closeButton).setOnClickListener(closeListener);
         ((AppCompatButton)dialogBinding.cancelButton).setVisibility(8);
         ((AppCompatButton)dialogBinding.dialogTitle).setVisibility(8);
         // The title and cancel button are hidden and only submit is shown, leaving rating and
         // close as the choices.
         View submitButton = (AppCompatButton)dialogBinding.submitButton;
         submitButton.setVisibility(0);
         RatingChangeListener ratingListener = new RatingChangeListener(dialogBinding, activity, 2);
         ((RatingBar)dialogBinding.ratingBar).setOnRatingBarChangeListener(ratingListener);
         submitButton.setOnClickListener(new RatingSubmitListener(dialogBinding, activity, dialog, 2));
         RatingAnimationListener animationListener = new RatingAnimationListener(dialogBinding, 2);
         ((LottieAnimationView)dialogBinding.animationView).A.u.addListener(animationListener);
         Window dialogWindow = dialog.getWindow();
         if (dialogWindow != null) {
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
            // Adding a session extra with a null binder marks the intent as a custom tab request
            // even without a bound session.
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
            String message = e.getMessage();
            if (message != null) {
               Log.e("sdf", message);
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
         // Without a consent manager the privacy options button does nothing.
         if (activity.consentManager != null) {
            ConsentFormListener formListener = new ConsentFormListener();
            O4.o_2 formManager = (O4.o_2)((S_2)O4.d_2.m(activity).y).e();
            O4.E_2.a();
            Z_2 consentInfo = (Z_2)((S_2)O4.d_2.m(activity).A).e();
            // No consent info reports back to the listener at once on the main handler.
            if (consentInfo == null) {
               O4.E_2.a.post(new O4.n_2(formListener, 0));
            } else if (consentInfo.c.c.get() != null || consentInfo.a() == 2) {
               Handler handler;
               O4.n_2 task;
               if (consentInfo.a() == 2) {
                  handler = O4.E_2.a;
                  task = new O4.n_2(formListener, 2);
               } else {
                  // A cached form is shown immediately and a reload is queued so a fresh form is
                  // ready next time; the method returns to skip the handler post.
                  O4.l_2 form = (O4.l_2)formManager.d.get();
                  if (form != null) {
                     form.a(activity, formListener);
                     A0.A_2 reloadTask = new A0.A_2(8, formManager);
                     formManager.b.execute(reloadTask);
                     return;
                  }
                  handler = O4.E_2.a;
                  task = new O4.n_2(formListener, 3);
               }
               handler.post(task);
            } else {
               O4.E_2.a.post(new O4.n_2(formListener, 1));
               if (consentInfo.b()) {
                  boolean retryInProgress;
                  // The retry flag is read and set under the same lock so only one retry request
                  // runs at a time.
                  synchronized (consentInfo.e) {
                     retryInProgress = consentInfo.g;
                  }
                  if (!retryInProgress) {
                     synchronized (consentInfo.e) {
                        consentInfo.g = true;
                     }
                     H2.g_2 parameters = consentInfo.h;
                     z6.c_2 successCallback = new z6.c_2(25, consentInfo);
                     Y_2 failureCallback = new Y_2(consentInfo);
                     O4.d_2 requester = consentInfo.b;
                     c0_2 requestTask = new c0_2(requester, activity, parameters, successCallback, failureCallback);
                     ((Executor)requester.w).execute(requestTask);
                     return;
                  }
               }
               // Reached when no retry started; the log records both flags so the reason is
               // visible.
               boolean updateCalled = consentInfo.b();
               boolean retryInProgress;
               synchronized (consentInfo.e) {
                  retryInProgress = consentInfo.g;
               }
               Log.w("UserMessagingPlatform",
                     "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled
                     + ", retryRequestIsInProgress=" + retryInProgress);
            }
         }
         break;
      }
      case 8: {
         int tag = SettingActivity.TAG;
         this.activity.onBackPressed();
         break;
      }
      // Every kind beyond those listed opens the language screen.
      default: {
         int tag = SettingActivity.TAG;
         Context context = this.activity;
         context.startActivity(new Intent(context, LanguageActivity.class));
      }
      }

   }
}
