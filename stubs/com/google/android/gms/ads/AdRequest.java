/* Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder; no server reads the request. */
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {

    private final Set<String> testDeviceIds;

    private AdRequest(Builder builder) {
        this.testDeviceIds = new HashSet<>(builder.testDeviceIds);
    }

    public static class Builder {

        private final Set<String> testDeviceIds = new HashSet<>();

        /** Marks the request as made from a test device. */
        public Builder addTestDevice(String deviceId) {
            testDeviceIds.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
