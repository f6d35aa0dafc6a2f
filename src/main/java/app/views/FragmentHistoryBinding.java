/*
 * Binds the history list layout, holding its root, its empty view and its list view, each found by
 * id.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsania.chatgpt.R;

/**
 * View binding of the history list layout (fragment_history).
 */
public final class FragmentHistoryBinding {
    public final View root;
    public final View emptyView;
    public final View recyclerView;

    public FragmentHistoryBinding(View root) {
        this.root = root;
        this.emptyView = root.findViewById(R.id.emptyView);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true and a non-null parent, the inflater returns parent, so root becomes
        // parent. With attach false, parent only supplies layout params.
        return new FragmentHistoryBinding(inflater.inflate(R.layout.fragment_history, parent, attach));
    }
}
