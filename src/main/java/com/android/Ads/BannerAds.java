package com.android.Ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import b.v.t;

import d.d.b.a.a.c_2;
import d.d.b.a.a.f_2;
import d.d.b.a.a.g_2;
import d.d.b.a.a.i;
import d.d.b.a.a.m;
import d.d.b.a.e.a.gs;

public class BannerAds {
    /**
     * Static, and each call replaces it; the earlier view stays in whatever container it was added
     * to.
     */
    public static i adView;

    /**
     * Builds a banner, adds it to the container centered horizontally, and starts one load.
     */
    public static void loadBannerAd(FrameLayout adContainerView, final Context context){
        try {
                adView = new i(context);
                adView.setAdUnitId(CC.admobBanner);
                adView.setAdSize(g_2.h);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
                adContainerView.addView(adView, params);
                adView.setAdListener(new c_2() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(m error) {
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

                adView.a(new f_2(new f_2.a_2()));
                boolean loading;
                try {
                    // The result is only logged, and a failed remote call is logged as not
                    // loading.
                    gs adManager = adView.c.i;
                    loading = adManager != null && adManager.B();
                } catch (RemoteException e) {
                    t.h2("#007 Could not call remote method.", e);
                    loading = false;
                }
                Log.e("Admob--banner", String.valueOf(loading));
        }catch (Exception e){}
    }
}
