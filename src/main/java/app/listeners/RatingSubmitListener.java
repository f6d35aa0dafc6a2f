package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.prefs.PreferenceEditor;
import dialogs.MainBinding;

/** Rate dialog submit: marks the app rated, opens its store page for 4 stars or more, closes the dialog. */
public final class RatingSubmitListener implements View.OnClickListener {
    public final MainBinding binding;
    public final Activity activity;
    public final AlertDialog dialog;
    public final int kind;

    public RatingSubmitListener(MainBinding binding, Activity activity, AlertDialog dialog, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new PreferenceEditor(activity).getPreferences().edit().putBoolean("is_rated", true).apply();
        if (binding.ratingBar.getRating() >= 4) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            } catch (Exception e) {
            }
        }
        dialog.dismiss();
    }
}
