/*
 * Handles the confirm button of the clear-history sheet. It closes the sheet and starts the
 * clearing work on the IO dispatcher, so the click returns at once.
 */
package app.category;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.chat.ChatViewModel;
import app.chat.ClearHistoryCoroutine;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Dismisses the confirmation sheet, then starts ClearHistoryCoroutine in the view model's scope.
 */
public final class ClearHistoryConfirmListener implements View.OnClickListener {
   public final BottomSheetDialog dialog;
   public final HistoryFragment fragment;

   public ClearHistoryConfirmListener(BottomSheetDialog dialog, HistoryFragment fragment) {
      this.dialog = dialog;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View itemView) {
      this.dialog.dismiss();
      // The view model comes from the fragment's lazy delegate, the same instance the fragment
      // uses.
      ChatViewModel viewModel = (ChatViewModel)this.fragment.chatViewModel$delegate.getValue();
      // viewModelScope ties the job to the view model rather than to the sheet, so closing the
      // sheet first does not cancel it.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearHistoryCoroutine(viewModel, null));
   }
}
