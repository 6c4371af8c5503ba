package com.android.Ads;

import android.content.Context;

import com.android.utils.Global;

/**
 * Ad unit ids and the middle interstitial counters, set from remote config on the splash screen.
 * They start empty and at 0.
 */
public class CC {

    public static String ADMOB_APP_ID = "";
    public static String admobNative = "";
    public static String admobBanner = "";
    public static String admobInterstitialForSplash = "";
    public static String admobInterstitialForMiddle = "";
    public static String admobAppOpenAds = "";
    /**
     * counter counts taps since the last middle interstitial; an interstitial is due when it equals
     * counter1.
     */
    public static int counter;
    public static int counter1;

    public static boolean isNetworkConnected(Context context) {
        return Global.isNetworkConnected(context);
    }

    /**
     * Called when the user is sent to another app, so the return to this app shows no app-open ad.
     */
    public static void ThirdParty() {
        AppOpenManager.isFromThirdParty = true;
    }
}
