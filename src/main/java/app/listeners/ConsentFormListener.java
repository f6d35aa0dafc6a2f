package app.listeners;

import android.util.Log;

import com.talsania.chatgpt.ui.activity.SettingActivity;

public final class ConsentFormListener implements y5.b_2 {
   @Override
   public final void a(d6.a_2 formError) {
      int tag = SettingActivity.TAG;
      // A null error means the form completed; only real errors are logged.
      if (formError != null) {
         Log.e("TAG", "formError: " + formError.b);
      }

   }
}
