/*
 * Holds a row's date, icon and title views; the fields stay null until assigned after
 * construction.
 */
package app.chat.ui;

import V1.V_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DetailViewHolder extends V_2 {
    public TextView dateView;
    public ImageView iconView;
    public TextView titleView;

    public DetailViewHolder(View view) {
        super(view);
    }
}
