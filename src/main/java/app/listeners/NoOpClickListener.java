/*
 * Click handler that reads a static tag from the settings screen and otherwise ignores every
 * click.
 */
package app.listeners;

import android.view.View;

import com.talsania.chatgpt.ui.activity.SettingActivity;

public final class NoOpClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      int tag = SettingActivity.TAG;
   }
}
