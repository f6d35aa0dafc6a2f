package app.category;

import android.view.View;

import androidx.lifecycle.S_2;

import app.chat.ChatViewModel;
import app.chat.PreloadChatCoroutine;
import app.coroutines.CoroutineLaunch;
import app.coroutines.DispatcherPool;
import app.dialogs.SheetDialog;

/**
 * Dismisses the confirmation sheet, then starts PreloadChatCoroutine in the view model's scope.
 */
public final class ChatSendListener implements View.OnClickListener {
   public final SheetDialog dialog;
   public final ChatFragment2 fragment;

   public ChatSendListener(SheetDialog dialog, ChatFragment2 fragment) {
      this.dialog = dialog;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View itemView) {
      this.dialog.dismiss();
      ChatViewModel viewModel = (ChatViewModel)this.fragment.chatViewModel$delegate.getValue();
      // It runs on the background dispatcher in the view model's scope, so it keeps running after
      // the dialog and fragment views are gone.
      CoroutineLaunch.launch(S_2.j(viewModel), DispatcherPool.background, 0, new PreloadChatCoroutine(viewModel, null), 2);
   }
}
