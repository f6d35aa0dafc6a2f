package app.prefs;

/**
 * Preference reads and writes for view models, over the local data source.
 */
public final class PreferencesManager {
    public final LocalPreferences localPreferences;

    public PreferencesManager(LocalPreferences localPreferences) {
        this.localPreferences = localPreferences;
    }

    /**
     * A key never written reads as false, so every flag starts off.
     */
    public final boolean getFlag(String key) {
        return localPreferences.preferenceEditor.getBoolean(key);
    }
}
