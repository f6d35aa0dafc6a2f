package app.category;

import android.view.View;

import androidx.lifecycle.S_2;

import app.chat.ChatViewModel;
import app.chat.ScheduleRetryCoroutine;
import app.coroutines.CoroutineLaunch;
import app.coroutines.DispatcherPool;
import app.data.ChatEntity;
import app.dialogs.SheetDialog;
import app.jvm.NullChecks;

/**
 * Dismisses the sheet, then schedules a retry for this chat entry in the view model's scope.
 */
public final class ChatEntryClickListener implements View.OnClickListener {
   public final SheetDialog dialog;
   public final ChatFragment2 fragment;
   public final ChatEntity entity;

   public ChatEntryClickListener(SheetDialog dialog, ChatFragment2 fragment, ChatEntity entity) {
      this.dialog = dialog;
      this.fragment = fragment;
      this.entity = entity;
   }

   @Override
   public final void onClick(View itemView) {
      this.dialog.dismiss();
      ChatViewModel viewModel = (ChatViewModel)this.fragment.chatViewModel$delegate.getValue();
      ChatEntity chatEntity = this.entity;
      // The entity is fixed when the listener is built. The check runs on every click and throws
      // before launching if the entity is null.
      NullChecks.checkNotNullParameter("chatEntity", chatEntity);
      CoroutineLaunch.launch(S_2.j(viewModel), DispatcherPool.background, 0, new ScheduleRetryCoroutine(viewModel, chatEntity, null), 2);
   }
}
