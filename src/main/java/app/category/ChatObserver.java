package app.category;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.S_2;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.HistoryLanguageAdapter;
import app.coroutines.CoroutineLaunch;
import app.data.ChatEntity;
import app.functions.UnaryFunction;
import app.jvm.NullChecks;
import app.lang.VoidResult;
import app.views.ListBinding;

import com.talsania.chatgpt.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Observer callbacks for ChatFragment2. Kind 0 opens a conversation and any other kind applies a
 * new list of chats.
 */
public final class ChatObserver implements UnaryFunction {
   public final int kind;
   public final ChatFragment2 fragment;

   public ChatObserver(ChatFragment2 fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            ChatEntity chat = (ChatEntity)value;
            NullChecks.checkNotNullParameter("chat", chat);
            ChatFragment2 chatOwner = this.fragment;
            // The conversation is opened in a coroutine tied to the fragment's lifecycle scope, so
            // it is cancelled with that scope.
            CoroutineLaunch.launch(S_2.h(chatOwner), null, 0, new OpenConversationCoroutine(chatOwner, chat, null), 3);
            return VoidResult.INSTANCE;
         default:
            Collection items = (List)value;
            // A null list is ignored and leaves the adapter and views as they were.
            if (items != null) {
               boolean hasItems = !items.isEmpty();
               ChatFragment2 owner = this.fragment;
               if (hasItems) {
                  Activity activity = owner.getActivity();
                  if (activity != null) {
                     ImageView homeIcon = (ImageView)activity.findViewById(R.id.icHome);
                     if (homeIcon != null) {
                        // 0 is View.VISIBLE. The activity's home icon is shown only while the list
                        // has items.
                        homeIcon.setVisibility(0);
                     }
                  }

                  ListBinding binding = owner.binding;
                  if (binding == null) {
                     NullChecks.throwUninitialized("binding");
                     throw null;
                  }

                  ((LinearLayout)binding.emptyView).setVisibility(8);
                  ListBinding scrollBinding = owner.binding;
                  if (scrollBinding == null) {
                     NullChecks.throwUninitialized("binding");
                     throw null;
                  }

                  HistoryLanguageAdapter currentAdapter = owner.adapter;
                  if (currentAdapter == null) {
                     NullChecks.throwUninitialized("adapter");
                     throw null;
                  }

                  // This uses the old adapter size, because items are assigned further down. With
                  // an empty old list it scrolls to -1.
                  int lastPosition = currentAdapter.items.size() - 1;
                  ((RecyclerView)scrollBinding.recyclerView).a0(lastPosition);
               } else {
                  Activity activity = owner.getActivity();
                  if (activity != null) {
                     ImageView homeIcon = (ImageView)activity.findViewById(R.id.icHome);
                     if (homeIcon != null) {
                        homeIcon.setVisibility(8);
                     }
                  }

                  ListBinding binding = owner.binding;
                  if (binding == null) {
                     NullChecks.throwUninitialized("binding");
                     throw null;
                  }

                  ((LinearLayout)binding.emptyView).setVisibility(0);
               }

               HistoryLanguageAdapter adapter = owner.adapter;
               if (adapter == null) {
                  NullChecks.throwUninitialized("adapter");
                  throw null;
               }

               // The cast requires the observed List to be an ArrayList, or it throws
               // ClassCastException. d() then refreshes the list.
               adapter.items = (ArrayList)items;
               adapter.d();
            }

            return VoidResult.INSTANCE;
      }
   }
}
