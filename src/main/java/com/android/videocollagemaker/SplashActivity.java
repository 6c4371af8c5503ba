/*
 * Shows the splash screen, copies ad unit IDs and a counter from Firebase Remote Config into the
 * static fields of CC, and then opens MainActivity after at most one ad. initView first runs
 * LoadConfig. LoadConfig registers in-app defaults parsed from an XML resource, copies the current
 * values into CC, and starts a fetch whose completion copies them again. One second later, if the
 * device is online, SplashloadAds tries an interstitial, and a failure to load or show falls back
 * to the full-screen native dialog from FullNativeAdvance. Dismissing, closing or failing an ad
 * ends in findNextActivity, and onRestart handles the user coming back after clicking the native
 * ad.
 */
package com.android.videocollagemaker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.Ads.CC;
import com.android.Ads.FullNativeAdvance;
import com.android.Ads.NativeAdListener;
import com.android.base.BaseActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SplashActivity extends BaseActivity {

    /**
     * Holds the process-wide Remote Config singleton; LoadConfig calls getInstance again, which
     * returns that same instance.
     */
    public FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * Non-null only between a successful load and the dismissal or show failure of that ad; both
     * of those callbacks reset it.
     */
    public InterstitialAd mSplashInterstitialAd;

    /**
     * Builds the defaults map, then copies Remote Config values into CC twice. The first copy
     * happens at once from whatever is active now; the second happens when the fetch task
     * completes.
     */
    private void LoadConfig() {

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // A one-second minimum fetch interval means almost every launch goes to the network rather
        // than reusing cached values; a fetch gives up after five seconds.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1)
                .setFetchTimeoutInSeconds(5)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Read the default key/value pairs from the XML resource
        Context context = getApplicationContext();
        // Filled from entry elements that each hold a key and a value child. For example, key "A"
        // with value "B" becomes {"A" -> "B"}, and a repeated key keeps the last value read.
        HashMap<String, Object> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                // currentTag names the element whose text is being read; key and value hold one
                // entry's pair until that entry's closing tag.
                String currentTag = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Only a complete pair is stored; an entry missing either child is logged
                        // and dropped. Both slots are then reset, so a half pair never carries
                        // into the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on every end tag stops text that follows a closing tag
                        // from being assigned to key or value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops reading partway, but the pairs already collected are still
            // passed to setDefaultsAsync below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        mFirebaseRemoteConfig.setDefaultsAsync(defaults);

        // getString returns an empty string when a key has neither an active nor a default value,
        // so each check leaves the existing CC field untouched in that case.
        if (!mFirebaseRemoteConfig.getString("Admob_Appid_VideoCollageMaker").isEmpty()) {
            CC.ADMOB_APP_ID = mFirebaseRemoteConfig.getString("Admob_Appid_VideoCollageMaker");
        }

        if (!mFirebaseRemoteConfig.getString("Admob_Native_VideoCollageMaker").isEmpty()) {
            CC.admobNative = mFirebaseRemoteConfig.getString("Admob_Native_VideoCollageMaker");
        }

        if (!mFirebaseRemoteConfig.getString("Admob_Banner_VideoCollageMaker").isEmpty()) {
            CC.admobBanner = mFirebaseRemoteConfig.getString("Admob_Banner_VideoCollageMaker");
        }

        if (!mFirebaseRemoteConfig.getString("Admob_Interstitial_Splash_VideoCollageMaker").isEmpty()) {
            CC.admobInterstitialForSplash = mFirebaseRemoteConfig.getString("Admob_Interstitial_Splash_VideoCollageMaker");
        }

        if (!mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_VideoCollageMaker").isEmpty()) {
            CC.admobInterstitialForMiddle = mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_VideoCollageMaker");
        }

        // counter and counter1 are both parsed from this same key. A non-numeric string such as
        // "3a" makes Integer.parseInt throw NumberFormatException, which this method does not
        // catch.
        if (!mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_VideoCollageMaker").isEmpty()) {
            CC.counter = Integer.parseInt(mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_VideoCollageMaker"));
        }

        if (!mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_VideoCollageMaker").isEmpty()) {
            CC.counter1 = Integer.parseInt(mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_VideoCollageMaker"));
        }

        if (!mFirebaseRemoteConfig.getString("Admob_App_Open_Ads_VideoCollageMaker").isEmpty()) {
            CC.admobAppOpenAds = mFirebaseRemoteConfig.getString("Admob_App_Open_Ads_VideoCollageMaker");
        }

        Log.e("id_appid", mFirebaseRemoteConfig.getString("Admob_Appid_VideoCollageMaker"));
        Log.e("id_native", mFirebaseRemoteConfig.getString("Admob_Native_VideoCollageMaker"));
        Log.e("id_banner", mFirebaseRemoteConfig.getString("Admob_Banner_VideoCollageMaker"));
        Log.e("id_splash", mFirebaseRemoteConfig.getString("Admob_Interstitial_Splash_VideoCollageMaker"));
        Log.e("id_middle", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_VideoCollageMaker"));
        Log.e("id_open", mFirebaseRemoteConfig.getString("Admob_App_Open_Ads_VideoCollageMaker"));
        Log.e("id_counter", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_VideoCollageMaker"));
        Log.e("id_counter1", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_VideoCollageMaker"));


        // fetchAndActivate downloads values and makes them active in one step; the listener below
        // never reads the task's Boolean result.
        Task<Boolean> fetchTask = mFirebaseRemoteConfig.fetchAndActivate();
        OnCompleteListener<Boolean> onFetchComplete = new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                mFirebaseRemoteConfig.fetchAndActivate();

                // Unlike the first pass, these assignments copy values even when they are empty.
                // If a counter fails to parse, the catch logs it and skips the assignment of
                // admobAppOpenAds. The ID fields assigned before the failure keep their new
                // values.
                try {
                    CC.ADMOB_APP_ID = mFirebaseRemoteConfig.getString("Admob_Appid_VideoCollageMaker");
                    CC.admobNative = mFirebaseRemoteConfig.getString("Admob_Native_VideoCollageMaker");
                    CC.admobBanner = mFirebaseRemoteConfig.getString("Admob_Banner_VideoCollageMaker");
                    CC.admobInterstitialForSplash = mFirebaseRemoteConfig.getString("Admob_Interstitial_Splash_VideoCollageMaker");
                    CC.admobInterstitialForMiddle = mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_VideoCollageMaker");
                    CC.counter = Integer.parseInt(mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_VideoCollageMaker"));
                    CC.counter1 = Integer.parseInt(mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_VideoCollageMaker"));
                    CC.admobAppOpenAds = mFirebaseRemoteConfig.getString("Admob_App_Open_Ads_VideoCollageMaker");

                    Log.e("id_appid", mFirebaseRemoteConfig.getString("Admob_Appid_VideoCollageMaker"));
                    Log.e("id_native", mFirebaseRemoteConfig.getString("Admob_Native_VideoCollageMaker"));
                    Log.e("id_banner", mFirebaseRemoteConfig.getString("Admob_Banner_VideoCollageMaker"));
                    Log.e("id_splash", mFirebaseRemoteConfig.getString("Admob_Interstitial_Splash_VideoCollageMaker"));
                    Log.e("id_middle", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_VideoCollageMaker"));
                    Log.e("id_open", mFirebaseRemoteConfig.getString("Admob_App_Open_Ads_VideoCollageMaker"));
                    Log.e("id_counter", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_VideoCollageMaker"));
                    Log.e("id_counter1", mFirebaseRemoteConfig.getString("Admob_Interstitial_Middle_Counter_VideoCollageMaker"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // Register the completion listener, tied to this activity's lifecycle
        fetchTask.addOnCompleteListener(this, onFetchComplete);

    }

    /**
     * Loads the splash interstitial using whatever ID CC.admobInterstitialForSplash holds at this
     * moment, and shows it as soon as it arrives; without a network it goes straight to the next
     * screen.
     */
    public void SplashloadAds() {
        if (CC.isNetworkConnected(getApplicationContext())) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, CC.admobInterstitialForSplash, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load hands over to the native dialog, so the splash still ends
                    // through one of that dialog's callbacks.
                    mSplashInterstitialAd = null;
                    showFullNativeAd();
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {

                    mSplashInterstitialAd = interstitialAd;
                    if (mSplashInterstitialAd != null) {

                        // The ad is shown the moment loading finishes, so how long the splash
                        // stays visible depends on load latency on top of the one-second delay in
                        // initView.
                        mSplashInterstitialAd.show(SplashActivity.this);
                        mSplashInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mSplashInterstitialAd = null;
                                // Only dismissal moves on from here; onAdShowedFullScreenContent
                                // just logs, and the splash stays underneath while the ad is on
                                // screen.
                                findNextActivity();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mSplashInterstitialAd = null;
                                // A show failure takes the same native fallback as a load failure.
                                showFullNativeAd();
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    } else {
                        findNextActivity();
                    }
                }
            });

        } else {
            findNextActivity();
        }
    }

    /**
     * Shows the full-screen native ad dialog. Closing it or a failed load opens the next screen,
     * while a click only sets a flag that onRestart reads when the user returns.
     */
    private void showFullNativeAd() {
        // Marks the dialog as opened from the splash; any use of this flag lies inside
        // FullNativeAdvance, not here.
        FullNativeAdvance.isFromSplash = true;
        try {
            FullNativeAdvance.showNativeAdDialog(SplashActivity.this, new NativeAdListener() {
                @Override
                public void onAdClosed() {
                    findNextActivity();
                }

                @Override
                public void onAdClicked() {
                    // Nothing advances here; the flag lets onRestart move on once the user comes
                    // back from the click.
                    FullNativeAdvance.isFromAdClick = true;
                }

                @Override
                public void onAdFailedToLoad() {
                    findNextActivity();
                }
            });
        } catch (Exception e) {
            // If the dialog cannot be shown, the splash moves on to the next screen.
            e.printStackTrace();
            findNextActivity();
        }
    }

    /**
     * Opens MainActivity through openTopActivity from BaseActivity and then finishes the splash,
     * so pressing Back in MainActivity does not return here.
     */
    public void findNextActivity() {

        openTopActivity(MainActivity.class);
        finish();

    }

    /**
     * Layout resource this activity hands to BaseActivity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Reads the config first, so CC already holds the splash interstitial ID from the immediate
     * copy when the delayed task calls SplashloadAds.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        LoadConfig();
        // Preloads a native ad while online, so the fallback dialog may already have content if
        // the interstitial fails.
        if (CC.isNetworkConnected(this)) {
            FullNativeAdvance.getSharedInstance();
            FullNativeAdvance.sRefreshAd(SplashActivity.this);
        }

        // A Handler built without a Looper posts to the current thread's Looper. The fetch and the
        // native preload run for one second before the interstitial is requested, and the network
        // is checked again then, so a connection lost during the wait skips ads entirely.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (CC.isNetworkConnected(SplashActivity.this))
                    SplashloadAds();
                else
                    findNextActivity();

            }
        }, 1000);

    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Returning after a native ad click advances past the splash. Clearing the flag first
        // keeps a later restart from running findNextActivity again for the same click.
        if (FullNativeAdvance.isFromAdClick) {
            FullNativeAdvance.isFromAdClick = false;
            findNextActivity();
        }

    }

}
