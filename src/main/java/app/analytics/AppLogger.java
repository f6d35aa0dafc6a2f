/*
 * Static helpers that send named analytics events with string parameters and write debug logs.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics events (Firebase Analytics) and debug logging.
 */
public final class AppLogger {
    private AppLogger() {
    }

    /** params are key, value pairs. */
    public static void logEvent(Context context, String name, String... params) {
        Bundle bundle = new Bundle();
        // Reads params in pairs; an odd trailing key without a value is ignored, e.g. three params
        // store only the first pair.
        for (int i = 0; i + 1 < params.length; i += 2) {
            bundle.putString(params[i], params[i + 1]);
        }
        // An empty params array still logs the event, with an empty bundle.
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
