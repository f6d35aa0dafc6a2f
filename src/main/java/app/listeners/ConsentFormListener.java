/*
 * Receives the consent form's dismissal callback and logs the error message when the form reports
 * one; a dismissal without an error does nothing.
 */
package app.listeners;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.talsania.chatgpt.ui.activity.SettingActivity;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
   @Override
   public final void onConsentFormDismissed(FormError formError) {
      int tag = SettingActivity.TAG;
      if (formError != null) {
         Log.e("TAG", "formError: " + formError.getMessage());
      }

   }
}
