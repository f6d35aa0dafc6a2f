package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatViewModel;
import app.chat.ScopeHolder;
import app.chat.ui.HistoryLanguageAdapter;
import app.di.DatabaseQueryMapper;
import app.listeners.ChatActionHandler;
import app.views.FragmentHistoryBinding;

import com.talsania.chatgpt.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * History tab: one row per saved conversation, following the database. A row opens its
 * conversation (ChatObserver 0), its delete icon asks before deleting it (ChatActionHandler 3), and
 * the activity's icHome asks before clearing all (ChatClickListener 0).
 */
public final class HistoryFragment extends Fragment {
   /**
    * Kept in this fragment's own view model store but created with the activity's default factory,
    * so the instance belongs to this fragment, not the activity.
    */
   public final Lazy chatViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChatViewModel.class), this::getViewModelStore, () -> requireActivity().getDefaultViewModelProviderFactory());
   public FragmentHistoryBinding binding;
   public HistoryLanguageAdapter adapter;

   public final ChatViewModel getChatViewModel() {
      return (ChatViewModel)this.chatViewModel$delegate.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = FragmentHistoryBinding.inflate(inflater, container, false);
      return this.binding.root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The adapter starts empty; rows come from the history observer registered below.
      this.adapter = new HistoryLanguageAdapter(new ArrayList(), new ChatObserver(this, 0), new ChatActionHandler(3, this));
      RecyclerView list = (RecyclerView)this.binding.recyclerView;
      list.setLayoutManager(new LinearLayoutManager(view.getContext()));
      list.setAdapter(this.adapter);
      // icHome is in the activity layout and may be absent; the listener set here replaces any set
      // on it before.
      View clearAll = requireActivity().findViewById(R.id.icHome);
      if (clearAll != null) {
         clearAll.setOnClickListener(new ChatClickListener(0, this));
      }
      // The history query (one row per conversation), recomputed off the main thread whenever
      // tbl_chat or tbl_conversation change.
      LiveData history = ScopeHolder.INSTANCE.database(getChatViewModel().dependencies).getInvalidationTracker()
            .createLiveData(new String[]{"tbl_chat", "tbl_conversation"}, false, new DatabaseQueryMapper(4));
      ChatObserver listObserver = new ChatObserver(this, 1);
      // Bound to the view lifecycle, so updates stop in onDestroyView and a recreated view
      // registers a new observer.
      history.observe(getViewLifecycleOwner(), listObserver::invoke);
   }
}
