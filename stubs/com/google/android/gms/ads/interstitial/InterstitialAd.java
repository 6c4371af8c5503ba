/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: no network, and nothing is drawn. A load
 * answers on the main looper, with an ad when the ad unit id is non-empty, else with a LoadAdError;
 * showing reports shown, then dismissed, both posted on the main looper.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdUnitStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        new AdUnitStandIn().load(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()),
                loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** The callback is read when the main looper gets to the show, so one set just after show() hears of it. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> AdUnitStandIn.show(fullScreenContentCallback));
    }
}
