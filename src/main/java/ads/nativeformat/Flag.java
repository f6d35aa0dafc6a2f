/*
 * Typed flag definitions that carry a key, a default, a value type code and a source code, and
 * read their value from a JSON object, a Bundle or SharedPreferences. Construction adds each flag
 * to AdsGlobals.instance.flagRegistry.flags, so the factories take effect even when they return
 * nothing. Every reader switches on type: 0 boolean, 1 int, 2 long, 3 float, and any other code
 * string, falling back to defaultValue when the key is absent.
 */
package ads.nativeformat;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONObject;

import ads.banner.AdsGlobals;

public final class Flag {
    /**
     * Selects the reader branch; defaultValue must be the matching boxed type (Boolean, Integer,
     * Long, Float or String) or the cast in each reader throws ClassCastException.
     */
    public final int type;
    /**
     * FlagManager.readFlag uses this to choose the remote Bundle only (2), the JSON config if it
     * has the key and otherwise prefs (1), or prefs alone for any other value.
     */
    public final int source;
    public final String key;
    public final Object defaultValue;

    /**
     * Registers an int flag with source 1 and type 1; the instance is not returned.
     */
    public static void defineInt(String key, int defaultValue) {
        new Flag(1, 1, defaultValue, key);
    }

    public static void defineLong(String key, long defaultValue) {
        new Flag(1, 2, defaultValue, key);
    }

    /**
     * Only this factory lets the caller pick the source; the flag is always boolean (type 0).
     */
    public static Flag defineBoolean(int source, String key, Boolean defaultValue) {
        return new Flag(source, 0, defaultValue, key);
    }

    /**
     * Type 4 falls to the default branch in every reader, making this a string flag with source 1.
     */
    public static Flag defineString(String key, String defaultValue) {
        return new Flag(1, 4, defaultValue, key);
    }

    public Flag(int source, int type, Object defaultValue, String key) {
        this.type = type;
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
        // every created flag registers itself in the global flag list
        ((ArrayList) AdsGlobals.instance.flagRegistry.flags).add(this);
    }

    public final Object readJson(JSONObject json) {
        switch (this.type) {
        case 0: {
            boolean booleanValue = (Boolean) this.defaultValue;
            return json.optBoolean(this.key, booleanValue);
        }
        case 1: {
            int intValue = (Integer) this.defaultValue;
            return json.optInt(this.key, intValue);
        }
        case 2: {
            long longValue = (Long) this.defaultValue;
            return json.optLong(this.key, longValue);
        }
        case 3: {
            // The float default is widened to double for optDouble and the result narrowed back,
            // so a default of 0.25f round-trips as 0.25f.
            double doubleValue = ((Float) this.defaultValue).floatValue();
            return (float) json.optDouble(this.key, doubleValue);
        }
        default: {
            String stringValue = (String) this.defaultValue;
            return json.optString(this.key, stringValue);
        }
        }
    }

    public final Object readBundle(Bundle bundle) {
        switch (this.type) {
        case 0: {
            String key = this.key;
            // Bundle keys carry a fixed prefix before the flag key, unlike the JSON and prefs
            // readers, which use the bare key; containsKey decides between the stored value and
            // the default.
            return bundle.containsKey("com.google.android.gms.ads.flag.".concat(key))
                    ? Boolean.valueOf(bundle.getBoolean("com.google.android.gms.ads.flag.".concat(key)))
                    : (Boolean) this.defaultValue;
        }
        case 1: {
            String key = this.key;
            return bundle.containsKey("com.google.android.gms.ads.flag.".concat(key))
                    ? Integer.valueOf(bundle.getInt("com.google.android.gms.ads.flag.".concat(key)))
                    : (Integer) this.defaultValue;
        }
        case 2: {
            String key = this.key;
            return bundle.containsKey("com.google.android.gms.ads.flag.".concat(key))
                    ? Long.valueOf(bundle.getLong("com.google.android.gms.ads.flag.".concat(key)))
                    : (Long) this.defaultValue;
        }
        case 3: {
            String key = this.key;
            return bundle.containsKey("com.google.android.gms.ads.flag.".concat(key))
                    ? Float.valueOf(bundle.getFloat("com.google.android.gms.ads.flag.".concat(key)))
                    : (Float) this.defaultValue;
        }
        default: {
            String key = this.key;
            return bundle.containsKey("com.google.android.gms.ads.flag.".concat(key))
                    ? bundle.getString("com.google.android.gms.ads.flag.".concat(key))
                    : (String) this.defaultValue;
        }
        }
    }

    public final Object readPrefs(SharedPreferences prefs) {
        switch (this.type) {
        case 0: {
            boolean booleanValue = (Boolean) this.defaultValue;
            return prefs.getBoolean(this.key, booleanValue);
        }
        case 1: {
            int intValue = (Integer) this.defaultValue;
            return prefs.getInt(this.key, intValue);
        }
        case 2: {
            long longValue = (Long) this.defaultValue;
            return prefs.getLong(this.key, longValue);
        }
        case 3: {
            float floatValue = (Float) this.defaultValue;
            return prefs.getFloat(this.key, floatValue);
        }
        default: {
            String stringValue = (String) this.defaultValue;
            return prefs.getString(this.key, stringValue);
        }
        }
    }
}
