/*
 * Shows an OK-only alert whose text is a message followed by the examples as bullets.
 */
package util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/** The category guide: its title, what to ask, and the examples. */
public final class CategoryDialogs {
    public static void show(Activity activity, int titleRes, List<String> examples, int messageRes) {
        StringBuilder message = new StringBuilder(activity.getString(messageRes));
        // For examples ["a", "b"] the text becomes the message, a blank line, "• a", a blank line,
        // "• b"; an empty list leaves the message alone.
        for (String example : examples) message.append("\n\n• ").append(example);
        new AlertDialog.Builder(activity).setTitle(titleRes).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
