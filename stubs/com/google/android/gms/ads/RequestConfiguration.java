// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): loads nothing, every load fails (no fill).
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public final List<String> testDeviceIds;

    RequestConfiguration(List<String> testDeviceIds) { this.testDeviceIds = testDeviceIds; }

    public static final class Builder {
        private List<String> ids;

        public Builder setTestDeviceIds(List<String> ids) { this.ids = ids; return this; }

        public RequestConfiguration build() { return new RequestConfiguration(ids); }
    }
}
