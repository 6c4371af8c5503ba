/*
 * Keeps one app open ad loaded and shows it each time the whole app comes back to the foreground.
 * The constructor registers the object for activity callbacks, which track the activity to show
 * on, and for process lifecycle events, whose ON_START runs showAdIfAvailable. fetchAd loads the
 * ad in the background and stores it with its load time. When a shown ad is dismissed, it is
 * cleared and a new one is fetched at once. The static flags are shared by all instances:
 * isShowingAd stops a second show, and isFromThirdParty skips one foreground show.
 */
package com.android.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static final String LOG_TAG = "AppOpenManager";
    /**
     * Null until a load succeeds and again after the ad is dismissed; isAdAvailable reads it
     * together with loadTime.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication myApplication;
    public Activity currentActivity;
    /**
     * Wall-clock milliseconds of the last successful load. It stays 0 until then, but the ad is
     * also null in that case, so no ad counts as available.
     */
    public long loadTime = 0;
    public static boolean isShowingAd = false;
    /**
     * When true, the next process ON_START shows no ad and resets the flag, so only one return to
     * the foreground is skipped.
     */
    public static boolean isFromThirdParty = false;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // Both registrations happen here, so activity tracking and foreground shows start as soon
        // as the object is built.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.d(LOG_TAG, "onLoaded");
                AppOpenManager.this.appOpenAd = ad;
                // The time is stored so that isAdAvailable can reject the ad once it is four hours
                // old.
                loadTime = (new Date()).getTime();
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure nothing is stored, so the next showAdIfAvailable call tries to fetch
                // again.
                Log.d(LOG_TAG, "onFailed"+loadAdError);
            }
        };

        AdRequest request = getAdRequest();
        AppOpenAd.load(myApplication, CC.admobAppOpenAds, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // The next ad is requested straight after dismissal, so one is ready
                            // for the next return to the foreground.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The ad is shown on the last activity that was started or resumed. That field is null
            // after any activity is destroyed.
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // If an ad is already showing and still fresh, fetchAd returns early, so this only
            // loads when nothing usable is cached.
            fetchAd();
        }
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Worked example: an ad loaded 3 hours ago gives 10,800,000 ms, which is less than 4 ×
        // 3,600,000 = 14,400,000, so it is still valid; at 5 hours it is not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared when any activity is destroyed, even one that is not the current
        // activity.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(LOG_TAG, "onStart");
        // Process ON_START fires when the app as a whole enters the foreground, not once per
        // activity.
        if(!isFromThirdParty) {
            showAdIfAvailable();
        }else {
            isFromThirdParty = false;
        }
    }

}
