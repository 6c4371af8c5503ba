/*
 * Stand-in for the Google Mobile Ads SDK's AdLoader (native ads) and its Builder: no network. A
 * load answers on the main looper with a native ad of plain texts when the ad unit id is non-empty,
 * else with a LoadAdError to the AdListener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

    private final AdUnitStandIn unit = new AdUnitStandIn();
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        unit.load(builder.adUnitId, () -> {
            if (builder.nativeAdListener != null) {
                builder.nativeAdListener.onNativeAdLoaded(new PlainNativeAd());
            }
        }, error -> {
            if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(error);
            }
        });
    }

    public boolean isLoading() {
        return unit.isLoading();
    }

    public static class Builder {

        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** The stand-in's ads have no images or video to apply the options to. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** The stand-in's native ad: plain texts, no icon, no video, and no price, store or star rating. */
    private static class PlainNativeAd extends NativeAd {

        private final MediaContent mediaContent = new MediaContent();

        @Override
        public String getAdvertiser() {
            return "Test advertiser";
        }

        @Override
        public String getBody() {
            return "A stand-in ad: no ad network is reached.";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public String getHeadline() {
            return "Test ad";
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }

        @Override
        public MediaContent getMediaContent() {
            return mediaContent;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }
    }
}
