/*
 * Immutable request options that answer the RequestOptions getters from final fields and, while
 * being built, sort the caller's keyword list into plain keywords and named boolean flags.
 */
package ads.nativeformat;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import mediation.RequestOptions;

public final class AdRequestOptions implements RequestOptions {
    @Override
    public final boolean getTestMode() {
        return this.testMode;
    }

    @Override
    public final Date getDate() {
        return this.date;
    }

    @Override
    public final int getTagLevel() {
        return this.tagLevel;
    }

    @Override
    public final boolean getCoppa() {
        return this.coppa;
    }

    @Override
    public final Set getTestDevices() {
        return this.testDevices;
    }

    @Override
    public final int getRating() {
        return this.rating;
    }

    public final Date date;
    public final int tagLevel;
    public final Set testDevices;
    public final boolean coppa;
    public final int rating;
    public final MediationConfig mediationConfig;
    public final boolean testMode;
    public final ArrayList keywords;
    public final HashMap customFlags;

    /**
     * Parameter order differs from field order (rating second, tagLevel fifth), so positional
     * callers must match it; a null keywordList leaves both keywords and customFlags empty, and
     * testDevices keeps the caller's set reference.
     */
    public AdRequestOptions(Date date, int rating, HashSet testDevices, boolean coppa, int tagLevel, MediationConfig mediationConfig, ArrayList keywordList, boolean testMode) {

        this.date = date;
        this.rating = rating;
        this.testDevices = testDevices;
        this.coppa = coppa;
        this.tagLevel = tagLevel;
        this.mediationConfig = mediationConfig;
        this.testMode = testMode;
        this.keywords = new ArrayList<>();
        this.customFlags = new HashMap<>();
        if (keywordList != null) {
            for (String entry : (ArrayList<String>) keywordList) {
                // entries of the form "custom:<name>:<true|false>" are custom flags
                if (entry.startsWith("custom:")) {
                    // Splitting into at most three parts keeps any further colons in the value:
                    // "custom:a:true" puts a=TRUE, while "custom:a:b:true" yields value "b:true"
                    // and is dropped, as is "custom:a" with only two parts.
                    String[] parts = entry.split(":", 3);
                    if (parts.length == 3) {
                        // Any value other than exact lowercase true or false is ignored; a
                        // repeated name keeps the last accepted value.
                        if ("true".equals(parts[2])) {
                            this.customFlags.put(parts[1], Boolean.TRUE);
                        } else if ("false".equals(parts[2])) {
                            this.customFlags.put(parts[1], Boolean.FALSE);
                        }
                    }
                    // Every custom-prefixed entry stays out of keywords, even a malformed one.
                    continue;
                }
                this.keywords.add(entry);
            }
        }
    }
}
