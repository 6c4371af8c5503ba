/*
 * Builds a banner ad view, adds it to the given container centered horizontally, and starts
 * loading it. The listener only logs load success and failure. The static adView keeps a reference
 * to the newest banner, and each call creates a new view.
 */
package com.android.Ads;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAds {
    /**
     * Replaced on every loadBannerAd call; only the latest banner stays reachable here.
     */
    public static AdView adView;

    public static void loadBannerAd(FrameLayout adContainerView, final Context context){
        try {
                adView = new AdView(context);
                adView.setAdUnitId(CC.admobBanner);
                adView.setAdSize(AdSize.h);
                // Wrap content in both directions, centered horizontally inside the container.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
                // The view is added before the load starts, so it takes its place in the layout as
                // soon as the ad fills.
                adContainerView.addView(adView, params);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load is only logged; nothing here schedules a retry.
                        Log.e("Admob---banner", "onAdFailedToLoad");
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.e("Admob---banner", "onAdLoaded");

                    }

                    @Override
                    public void onAdOpened() {
                    }
                });

                adView.loadAd(new AdRequest.Builder().build());
                // The result is only logged.
                Log.e("Admob--banner", String.valueOf(adView.isLoading()));
        }catch (Exception e){}
    }
}
