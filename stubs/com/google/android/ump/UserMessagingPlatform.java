// Stand-in for Google User Messaging Platform (UMP is not served): no consent form is ever shown.
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    /** There is no form to show: the listener is told so at once. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(2, "No privacy options form available."));
    }
}
