/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView: no network, and nothing is drawn. A load
 * answers its AdListener on the main looper, loaded when the ad unit id is non-empty, else failed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private final AdUnitStandIn unit = new AdUnitStandIn();
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        unit.load(adUnitId, () -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public boolean isLoading() {
        return unit.isLoading();
    }
}
