package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.talsania.chatgpt.R;

import app.prefs.PreferenceEditor;

import layouts.DialogRateBinding;

/**
 * Submits the rating: marks the app rated ("is_rated"), sends four or five stars to the store page,
 * thanks the user and closes the dialog.
 */
public final class RatingSubmitListener implements View.OnClickListener {
    public final DialogRateBinding binding;
    public final Activity activity;
    public final Dialog dialog;
    public final int kind;

    public RatingSubmitListener(DialogRateBinding binding, Activity activity, Dialog dialog, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Marked rated first, so any star count counts as rated, even when no store app opens.
        new PreferenceEditor(activity).getPreferences().edit().putBoolean("is_rated", true).apply();
        // Example: 3.5 stars stay in the app, while 4 or 5 stars open the store page.
        if (binding.ratingBar.getRating() >= 4f) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // No store app: the rating is still kept.
            }
        }
        Toast.makeText(activity, R.string.rate_thanks, Toast.LENGTH_SHORT).show();
        // The dialog closes whether or not the store page opened.
        dialog.dismiss();
    }
}
