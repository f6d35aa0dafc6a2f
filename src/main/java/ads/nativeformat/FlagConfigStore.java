/*
 * Supplies the stored flag configuration JSON string from a SharedPreferences file, and when built
 * from a Context, wipes that file once if a no-backup marker file is absent.
 */
package ads.nativeformat;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import compat.NoBackupDirs;

public final class FlagConfigStore implements ValueSupplier {
    public final SharedPreferences prefs;

    public FlagConfigStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File noBackupDir = NoBackupDirs.getNoBackupDir(context);
        // a marker file in the no-backup dir is missing after a restore from backup
        File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // Clearing happens only when createNewFile reports it made the marker, so later
        // constructions, or one losing a race to create it, leave the prefs alone; commit writes
        // synchronously.
        if (!marker.exists()) {
            try {
                if (marker.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = this.prefs.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            this.prefs.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG; a failed marker creation is only logged and the prefs are
                // kept.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public Object get() {
        // A missing entry yields "{}", which parses to an empty JSON object.
        String configuration = this.prefs.getString("flag_configuration", "{}");
        return configuration;
    }

    /**
     * Wraps existing prefs with no marker check or clearing.
     */
    public FlagConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
