/*
 * Reacts to values pushed to a HistoryFragment, choosing the work by kind. For a ChatEntity, it
 * starts OpenConversationCoroutine in the fragment's lifecycle scope. For a list, it shows the
 * activity's home icon and hides the empty view when the list has items, or does the reverse when
 * it is empty. When the list has items, it also scrolls to the last row. In both list cases it
 * then gives the list to the adapter and refreshes it. Every path returns Unit.
 */
package app.category;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.HistoryLanguageAdapter;
import app.data.ChatEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.views.FragmentHistoryBinding;

import com.talsania.chatgpt.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Observer callbacks for HistoryFragment. Kind 0 opens a conversation and any other kind applies a
 * new list of chats.
 */
public final class ChatObserver implements Function1 {
   /**
    * 0 handles a chat selection. Every other value handles a list update.
    */
   public final int kind;
   /**
    * Its binding and adapter must be set before a list arrives, or the update throws
    * UninitializedPropertyAccessException.
    */
   public final HistoryFragment fragment;

   public ChatObserver(HistoryFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            ChatEntity chat = (ChatEntity)value;
            // A null chat throws here, before any coroutine starts.
            Intrinsics.checkNotNullParameter(chat, "chat");
            HistoryFragment chatOwner = this.fragment;
            // The lifecycle scope cancels the coroutine when the fragment's lifecycle is
            // destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chatOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenConversationCoroutine(chatOwner, chat, null));
            return Unit.INSTANCE;
         default:
            // A null value skips every UI change and the adapter update.
            Collection items = (List)value;
            if (items != null) {
               boolean hasItems = !items.isEmpty();
               HistoryFragment owner = this.fragment;
               if (hasItems) {
                  // A detached fragment has no activity, so the icon change is skipped but the
                  // fragment's own views are still updated.
                  Activity activity = owner.getActivity();
                  if (activity != null) {
                     ImageView homeIcon = (ImageView)activity.findViewById(R.id.icHome);
                     if (homeIcon != null) {
                        // 0 is View.VISIBLE. Later, 8 is View.GONE.
                        homeIcon.setVisibility(0);
                     }
                  }

                  FragmentHistoryBinding binding = owner.binding;
                  if (binding == null) {
                     // This call always throws. The throw null after it only satisfies Java's flow
                     // analysis.
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ((LinearLayout)binding.emptyView).setVisibility(8);
                  FragmentHistoryBinding scrollBinding = owner.binding;
                  if (scrollBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  // A missing adapter throws here, before the list is scrolled.
                  HistoryLanguageAdapter currentAdapter = owner.adapter;
                  if (currentAdapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("adapter");
                     throw null;
                  }

                  // Scrolls to the new list's last row; the adapter gets the items further down.
                  int lastPosition = items.size() - 1;
                  ((RecyclerView)scrollBinding.recyclerView).scrollToPosition(lastPosition);
               } else {
                  // An empty list hides the home icon and shows the empty view instead.
                  Activity activity = owner.getActivity();
                  if (activity != null) {
                     ImageView homeIcon = (ImageView)activity.findViewById(R.id.icHome);
                     if (homeIcon != null) {
                        homeIcon.setVisibility(8);
                     }
                  }

                  FragmentHistoryBinding binding = owner.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  ((LinearLayout)binding.emptyView).setVisibility(0);
               }

               // Reached for both empty and non-empty lists, so the adapter always ends up holding
               // the latest list.
               HistoryLanguageAdapter adapter = owner.adapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  throw null;
               }

               // The cast requires the observed List to be an ArrayList, or it throws
               // ClassCastException. notifyDataSetChanged() then refreshes the list.
               adapter.items = (ArrayList)items;
               adapter.notifyDataSetChanged();
            }

            // Both null and non-null lists return Unit.
            return Unit.INSTANCE;
      }
   }
}
