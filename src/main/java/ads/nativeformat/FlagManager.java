/*
 * Resolves Flag values, first blocking callers until an initialization signal opens, then reading
 * from a remote Bundle, a parsed JSON configuration or SharedPreferences according to the flag's
 * source. It also reparses the JSON configuration whenever the flag_configuration preference
 * changes. The initialized and initCalled fields are volatile and rechecked under lock.
 */
package ads.nativeformat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.StrictMode;

import org.json.JSONException;
import org.json.JSONObject;

import util.TaskAwaiter;

public final class FlagManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object lock;
    public final ConditionVariable initializedSignal;
    public volatile boolean initialized;
    public volatile boolean initCalled;
    public SharedPreferences prefs;
    public Context context;
    public Bundle remoteFlags;
    public JSONObject jsonFlags;

    public FlagManager() {
        super();

        this.lock = new Object();
        this.initializedSignal = new ConditionVariable();
        this.initialized = false;
        this.initCalled = false;
        this.prefs = null;
        this.remoteFlags = new Bundle();
        this.jsonFlags = new JSONObject();
    }

    public final Object readFlag(Flag flag) {
        // Waits up to 5000 ms for initializedSignal; a timeout throws only when initCalled is
        // still false, otherwise reading continues.
        boolean initializing = this.initializedSignal.block(5000L);

        if (!initializing) {
            synchronized (this.lock) {
                if (!this.initCalled) {
                    throw new IllegalStateException("Flags.initialize() was not called!");
                }
            }
        }

        // Rechecked under lock so a caller racing initialization gets flag.defaultValue rather
        // than reading a null prefs.
        if (!this.initialized || this.prefs == null) {
            synchronized (this.lock) {
                if (!this.initialized || this.prefs == null) {
                    return flag.defaultValue;
                }
            }
        }

        int source = flag.source;
        // Source 2 flags read only the remote Bundle and never fall back to the JSON config or
        // prefs.
        if (source == 2) {
            Bundle remoteFlags = this.remoteFlags;
            if (remoteFlags == null) {
                return flag.defaultValue;
            }
            return flag.readBundle(remoteFlags);
        }
        if (source == 1 && this.jsonFlags.has(flag.key)) {
            return flag.readJson(this.jsonFlags);
        }

        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        try {
            // Prefs may touch disk, so StrictMode is relaxed for this read and the caller's policy
            // is restored in finally, even if the read throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
            return flag.readPrefs(this.prefs);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    public final void loadPrefs(SharedPreferences prefs) {
        if (prefs == null) {
            return;
        }

        try {
            // A malformed configuration string throws JSONException, which is swallowed, so
            // jsonFlags keeps its previous contents.
            final String flagConfigs = (String) TaskAwaiter.getValue(new FlagConfigStore(prefs));
            this.jsonFlags = new JSONObject(flagConfigs);
            return;
        }
        catch (JSONException jsonException) {
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Any other key, including null, is ignored.
        if (!"flag_configuration".equals(key)) {
            return;
        }

        this.loadPrefs(prefs);
    }
}
