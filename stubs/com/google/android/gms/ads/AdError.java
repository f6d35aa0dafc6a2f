// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): loads nothing, every load fails (no fill).
package com.google.android.gms.ads;

public class AdError {
    /**
     * Public fields in this stub; the SDK exposes these only through getters.
     */
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
