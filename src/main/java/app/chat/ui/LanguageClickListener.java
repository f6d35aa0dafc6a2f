package app.chat.ui;

import V1.y_2;

import app.data.Item;

import android.view.View;

/**
 * Row click listener. Variant 0 changes the language selection; any other variant reports a
 * TypeAdapter item.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final int position;

    public final y_2 adapter;

    public final Object value;

    public final int variant;

    public LanguageClickListener(y_2 adapter, Object value, int position, int variant) {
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
                // Stores the new selection before notifying, so the callback and the redraw
                // already see the new code.
                String code = (String) (languageAdapter.selected = (String) value);
                languageAdapter.callback.g(code, position);
                // A full refresh moves the check mark from the old row to the new one.
                languageAdapter.d();
                break;
            default:
                // Assumes the adapter passed in is a TypeAdapter and the value is an Item.
                // Otherwise the casts throw.
                x7.e_2 callback = ((TypeAdapter) adapter).callback;
                callback.g((Item) value, position);
                break;
        }
    }
}
