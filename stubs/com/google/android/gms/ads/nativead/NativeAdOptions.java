/* Stand-in for the Google Mobile Ads SDK's NativeAdOptions and its Builder, with the defaults only. */
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
