// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): loads nothing, every load fails (no fill).
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
