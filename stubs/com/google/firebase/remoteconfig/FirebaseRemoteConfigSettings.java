// Stand-in for Firebase Remote Config (firebase-config is not served): fetches nothing new, returns the defaults.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(long seconds) { this.minimumFetchIntervalInSeconds = seconds; }

    public static final class Builder {
        private long seconds = 43200L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) { this.seconds = seconds; return this; }

        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(seconds); }
    }
}
