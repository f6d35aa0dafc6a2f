/*
 * Holds one SharedPreferences reference set at construction and never reassigned.
 */
package ads.nativeformat;

import android.content.SharedPreferences;

public final class PreferencesHolder {

    public PreferencesHolder(SharedPreferences prefs) {
        super();

        this.prefs = prefs;
    }

    public final SharedPreferences prefs;

}
