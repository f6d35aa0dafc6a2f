/*
 * Handles a click on one language row of HistoryLanguageAdapter by making that row's code the
 * selection, reporting it, and redrawing the list.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * Row click listener. Variant 0 changes the language selection.
 */
public final class LanguageClickListener implements View.OnClickListener {
    /**
     * Adapter position captured at bind time and not re-read on click.
     */
    public final int position;

    public final RecyclerView.Adapter adapter;

    public final Object value;

    public final int variant;

    public LanguageClickListener(RecyclerView.Adapter adapter, Object value, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.value = value;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                HistoryLanguageAdapter languageAdapter = (HistoryLanguageAdapter) adapter;
                // selected is replaced before callback runs, so the callback already sees the new
                // code; notifyDataSetChanged() then rebinds every row to move the check icon. A
                // variant other than 0 does nothing.
                String code = (String) (languageAdapter.selected = (String) value);
                languageAdapter.callback.invoke(code, position);
                languageAdapter.notifyDataSetChanged();
                break;
        }
    }
}
