/*
 * Mutable request settings that serve the RequestSettings getters from public fields a caller may
 * also assign directly.
 */
package ads.nativeformat;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import mediation.RequestSettings;

public final class AdRequestSettings implements RequestSettings {
    @Override
    public boolean getTestMode() {
        return this.testMode;
    }

    @Override
    public Date getDate() {
        return (Date) this.date;
    }

    @Override
    public int getTagLevel() {
        return this.tagLevel;
    }

    @Override
    public boolean getCoppa() {
        return this.coppa;
    }

    @Override
    public Set getTestDevices() {
        return (Set) this.testDevices;
    }

    @Override
    public int getRating() {
        return this.rating;
    }

    public boolean testMode;
    /**
     * date and testDevices are held as Object and cast on each read, so assigning a value of
     * another type fails in the getter with ClassCastException rather than at assignment.
     */
    public Object date;
    public int tagLevel;
    public Object testDevices;
    public boolean coppa;
    public int rating;

    public AdRequestSettings(Date date, int tagLevel, HashSet testDevices, boolean coppa, int rating, boolean testMode) {
        this.date = date;
        this.tagLevel = tagLevel;
        this.testDevices = testDevices;
        this.coppa = coppa;
        this.rating = rating;
        this.testMode = testMode;
    }

    /**
     * Leaves every field at its Java default: null date and test devices, zero ints, false flags.
     */
    public AdRequestSettings() {
    }
}
