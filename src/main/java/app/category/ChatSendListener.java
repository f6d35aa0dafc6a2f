package app.category;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.chat.ChatViewModel;
import app.chat.PreloadChatCoroutine;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Dismisses the confirmation sheet, then starts PreloadChatCoroutine in the view model's scope.
 */
public final class ChatSendListener implements View.OnClickListener {
   public final BottomSheetDialog dialog;
   public final ChatFragment2 fragment;

   public ChatSendListener(BottomSheetDialog dialog, ChatFragment2 fragment) {
      this.dialog = dialog;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View itemView) {
      this.dialog.dismiss();
      ChatViewModel viewModel = (ChatViewModel)this.fragment.chatViewModel$delegate.getValue();
      // It runs on the background dispatcher in the view model's scope, so it keeps running after
      // the dialog and fragment views are gone.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PreloadChatCoroutine(viewModel, null));
   }
}
