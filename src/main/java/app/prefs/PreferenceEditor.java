package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file (named by string 2131886445, the file InjectingActivity reads the
 * language from).
 */
public final class PreferenceEditor {
    public final Context context;

    public PreferenceEditor(Context context) {
        this.context = context;
    }

    /**
     * The file is looked up on each call; Android returns the same instance for the same name.
     */
    public final SharedPreferences getPreferences() {
        return context.getSharedPreferences(context.getString(2131886445), Context.MODE_PRIVATE);
    }

    /**
     * Absent keys read as false.
     */
    public final boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }
}
