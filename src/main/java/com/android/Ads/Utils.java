/*
 * Declares seven constant string keys, one each for the app id, banner, splash, middle and
 * middle-counter interstitials, native and app-open ads. No code in this class reads them.
 */
package com.android.Ads;

public class Utils {

    public static final String ADMOB_APPID = "Admob_Appid_VideoCollageMaker";
    public static final String ADMOB_BANNER = "Admob_Banner_VideoCollageMaker";
    public static final String ADMOB_INTERSTITIAL_SPLASH ="Admob_Interstitial_Splash_VideoCollageMaker";
    public static final String ADMOB_INTERSTITIAL_MIDDLE ="Admob_Interstitial_Middle_VideoCollageMaker";
    public static final String ADMOB_INTERSTITIAL_COUNTER ="Admob_Interstitial_Middle_Counter_VideoCollageMaker";
    public static final String ADMOB_NATIVE = "Admob_Native_VideoCollageMaker";

    public static final String ADMOB_APP_OPENADS = "Admob_App_Open_Ads_VideoCollageMaker";

}
