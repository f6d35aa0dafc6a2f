/*
 * Handles the delete button of one history entry's sheet. It stores the sheet, the owning fragment
 * and a single ChatEntity, so each entry needs its own listener. A click closes the sheet and then
 * starts the delete on the IO dispatcher.
 */
package app.category;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.chat.ChatViewModel;
import app.chat.DeleteConversationCoroutine;
import app.data.ChatEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the sheet, then deletes this entry's conversation (DeleteConversationCoroutine) in the view model's scope.
 */
public final class DeleteConversationListener implements View.OnClickListener {
   public final BottomSheetDialog dialog;
   public final HistoryFragment fragment;
   /**
    * The conversation that this listener deletes.
    */
   public final ChatEntity entity;

   public DeleteConversationListener(BottomSheetDialog dialog, HistoryFragment fragment, ChatEntity entity) {
      this.dialog = dialog;
      this.fragment = fragment;
      this.entity = entity;
   }

   @Override
   public final void onClick(View itemView) {
      this.dialog.dismiss();
      ChatViewModel viewModel = (ChatViewModel)this.fragment.chatViewModel$delegate.getValue();
      ChatEntity chatEntity = this.entity;
      // A null entity throws here, after the sheet has already closed, so nothing is deleted.
      Intrinsics.checkNotNullParameter(chatEntity, "chatEntity");
      // Runs in viewModelScope, so the delete outlives the closed sheet.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteConversationCoroutine(viewModel, chatEntity, null));
   }
}
