/*
 * Backs two different RecyclerView lists with one adapter class: variant 0 shows chat history
 * entries, and variant 1 shows selectable language codes. The constructor overload picks the
 * variant, and every override switches on it, so items must hold ChatEntity objects in variant 0
 * and String codes in variant 1. Rows get fresh click listeners on each bind.
 * HistoryItemClickListener and LanguageClickListener read this adapter's selected and callback
 * fields and call notifyDataSetChanged() to redraw the list after a click.
 */
package app.chat.ui;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.category.ChatObserver;

import app.data.ChatEntity;

import app.listeners.ChatActionHandler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class HistoryLanguageAdapter extends RecyclerView.Adapter {
    /**
     * Untyped list whose element type depends on variant; onBindViewHolder casts each element, so
     * a wrong element type fails with ClassCastException at bind time.
     */
    public ArrayList items;
    /**
     * In variant 0 this is the history selection handler, invoked as a one-argument function by
     * HistoryItemClickListener on a row click. In variant 1 it is the currently selected language
     * code, replaced by LanguageClickListener and compared against each row's code when binding.
     */
    public Object selected;
    /**
     * Two-argument callback receiving an item and a position: a ChatEntity from the delete button
     * in variant 0, or a language code from a row click in variant 1.
     */
    public final Function2 callback;
    /**
     * Set by the constructor that ran: 0 for history and 1 for languages.
     */
    public final int variant;

    /**
     * Builds the history variant; unlike the language constructor, it does not null-check its
     * arguments.
     */
    public HistoryLanguageAdapter(ArrayList items, ChatObserver selectedLanguage, ChatActionHandler callback) {
        super();
        this.variant = 0;
        this.items = items;
        this.selected = selectedLanguage;
        this.callback = callback;
    }

    /**
     * Builds the language variant; checkNotNullParameter throws when list or selectedLang is null,
     * so selected starts as a non-null code.
     */
    public HistoryLanguageAdapter(ArrayList list, String selectedLang, ChatActionHandler callback) {
        super();
        this.variant = 1;
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(selectedLang, "selectedLang");
        this.items = list;
        this.selected = selectedLang;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        // Both variants count the same list, so the row count is items.size() either way.
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fills a recycled holder for one position. Listeners are attached anew on every bind so
        // that they capture the item now shown, not the one the holder showed before.
        switch (this.variant) {
            case 0:
                // The cast holds because onCreateViewHolder creates only HistoryViewHolder in
                // variant 0.
                HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
                Object obj = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ChatEntity item = (ChatEntity) obj;
                historyHolder.textView.setText(item.message);
                // item.date becomes a Date, formatted as day.month.year with a 12-hour clock and
                // an AM/PM marker in the default locale; for example, a time of 14:05 shows as
                // 02:05 followed by the PM marker.
                Date date = new Date(item.date);
                Locale locale = Locale.getDefault();
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, hh:mm a", locale);
                String formatted = sdf.format(date);
                Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                historyHolder.dateView.setText(formatted);
                // A click anywhere on the row uses variant 0 of HistoryItemClickListener, which
                // passes the item to selected.
                historyHolder.itemView.setOnClickListener(new HistoryItemClickListener(this, historyHolder, item));
                // The delete button uses variant 1, which sends the item and its current position
                // to callback.
                historyHolder.deleteButton.setOnClickListener(new HistoryItemClickListener(this, item, historyHolder));
                return;
            default:
                LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
                Object obj2 = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                // The cast holds only if the list was built of String codes, as the language
                // constructor expects.
                String langCode = (String) obj2;
                // Standard string switch: hashCode() picks the case and equals() confirms the
                // match; for example, "ar" hashes to 97 * 31 + 114 = 3121. A new language needs
                // its own case with its hash and an equals() guard, and codes that share a hash
                // must share one case.
                switch (langCode.hashCode()) {
                    case 3121:
                        if (langCode.equals("ar")) {
                            languageHolder.labelView.setText("Arabic");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165458));
                            break;
                        }
                        // A code with the same hash as "ar" but different text ends up here and
                        // sets nothing.
                        break;
                    case 3148:
                        if (langCode.equals("bn")) {
                            languageHolder.labelView.setText("Bangla");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165470));
                            break;
                        }
                        break;
                    case 3201:
                        if (langCode.equals("de")) {
                            languageHolder.labelView.setText("German");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165522));
                            break;
                        }
                        break;
                    case 3241:
                        if (langCode.equals("en")) {
                            languageHolder.labelView.setText("English");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165760));
                            break;
                        }
                        break;
                    case 3246:
                        if (langCode.equals("es")) {
                            languageHolder.labelView.setText("Spanish");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165535));
                            break;
                        }
                        break;
                    case 3276:
                        if (langCode.equals("fr")) {
                            languageHolder.labelView.setText("French");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165546));
                            break;
                        }
                        break;
                    case 3329:
                        if (langCode.equals("hi")) {
                            languageHolder.labelView.setText("Hindi");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165556));
                            break;
                        }
                        break;
                    case 3355:
                        if (langCode.equals("id")) {
                            languageHolder.labelView.setText("Indonesia");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165625));
                            break;
                        }
                        break;
                    case 3371:
                        if (langCode.equals("it")) {
                            languageHolder.labelView.setText("Italian");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165630));
                            break;
                        }
                        break;
                    case 3383:
                        if (langCode.equals("ja")) {
                            languageHolder.labelView.setText("Japanese");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165631));
                            break;
                        }
                        break;
                    case 3428:
                        if (langCode.equals("ko")) {
                            languageHolder.labelView.setText("Korean");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165634));
                            break;
                        }
                        break;
                    case 3494:
                        if (langCode.equals("ms")) {
                            languageHolder.labelView.setText("Malaysia");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165655));
                            break;
                        }
                        break;
                    case 3518:
                        if (langCode.equals("nl")) {
                            languageHolder.labelView.setText("Netherlands");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165698));
                            break;
                        }
                        break;
                    case 3588:
                        if (langCode.equals("pt")) {
                            languageHolder.labelView.setText("Portuguese");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165723));
                            break;
                        }
                        break;
                    case 3651:
                        if (langCode.equals("ru")) {
                            languageHolder.labelView.setText("Russian");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165734));
                            break;
                        }
                        break;
                    case 3710:
                        if (langCode.equals("tr")) {
                            languageHolder.labelView.setText("Turkish");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165755));
                            break;
                        }
                        break;
                    case 3886:
                        if (langCode.equals("zh")) {
                            languageHolder.labelView.setText("Chinese");
                            languageHolder.flagView.setImageDrawable(ContextCompat.getDrawable(languageHolder.itemView.getContext(), 2131165768));
                            break;
                        }
                        break;
                }
                // A code matched by no case leaves labelView and flagView unchanged, so they keep
                // what the holder last showed. The check icon comes from a null-safe comparison
                // with selected: one drawable for the chosen code and another for every other row.
                boolean isSelected = Intrinsics.areEqual((String) this.selected, langCode);
                ImageView checkView = languageHolder.checkView;
                checkView.setImageDrawable(ContextCompat.getDrawable(isSelected ? languageHolder.itemView.getContext() : languageHolder.itemView.getContext(), isSelected ? 2131165496 : 2131165498));
                // The position is captured at bind time and passed to callback unchanged on click;
                // the notifyDataSetChanged() in that listener rebinds every row, which refreshes
                // each captured position.
                languageHolder.itemView.setOnClickListener(new LanguageClickListener(this, langCode, position, 0));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because each variant has a single row kind; inflating with
        // attachToRoot false leaves attaching the view to RecyclerView.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View inflate = inflater.inflate(2131492931, parent, false);
                // The holder's view fields are looked up once here and reused across binds; a
                // missing id leaves a field null, and a view of another type makes the cast throw.
                Intrinsics.checkNotNull(inflate);
                HistoryViewHolder historyHolder = new HistoryViewHolder(inflate);
                View findViewById = inflate.findViewById(2131296924);
                historyHolder.textView = (TextView) findViewById;
                View findViewById2 = inflate.findViewById(2131296915);
                historyHolder.dateView = (TextView) findViewById2;
                View findViewById3 = inflate.findViewById(2131296584);
                historyHolder.deleteButton = (ImageView) findViewById3;
                return historyHolder;
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                View inflate2 = inflater2.inflate(2131492934, parent, false);
                Intrinsics.checkNotNull(inflate2);
                // Same pattern for the language row: the label, flag and check views are cached on
                // the holder.
                LanguageViewHolder languageHolder = new LanguageViewHolder(inflate2);
                View findViewById4 = inflate2.findViewById(2131296921);
                languageHolder.labelView = (TextView) findViewById4;
                View findViewById5 = inflate2.findViewById(2131296578);
                languageHolder.flagView = (ImageView) findViewById5;
                View findViewById6 = inflate2.findViewById(2131296572);
                languageHolder.checkView = (ImageView) findViewById6;
                return languageHolder;
        }
    }
}
