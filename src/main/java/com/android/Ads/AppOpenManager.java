package com.android.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import b.v.t;

import com.android.MyApplication;

import d.d.b.a.a.f_2;
import d.d.b.a.a.l;
import d.d.b.a.a.m;
import d.d.b.a.a.u.a_2;
import d.d.b.a.c.b_2;
import d.d.b.a.e.a.ar;
import d.d.b.a.e.a.gs;
import d.d.b.a.e.a.jr;
import d.d.b.a.e.a.kq;
import d.d.b.a.e.a.lq;
import d.d.b.a.e.a.lr;
import d.d.b.a.e.a.m60;
import d.d.b.a.e.a.rq;
import d.d.b.a.e.a.sk;
import d.d.b.a.e.a.tk;
import d.d.b.a.e.a.zt;

import java.util.Date;

/**
 * Keeps at most one loaded app-open ad, tracks the activity to show it on, and tries to show it on
 * each ON_START event.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static final String LOG_TAG = "AppOpenManager";
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public final MyApplication myApplication;
    public Activity currentActivity;
    public long loadTime = 0;
    /**
     * Static, so it is shared by every instance; only the full-screen callbacks change it.
     */
    public static boolean isShowingAd = false;
    /**
     * Consumed by the next onStart, which skips one show and resets the flag.
     */
    public static boolean isFromThirdParty = false;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    private f_2 getAdRequest() {
        f_2.a_2 builder = new f_2.a_2();
        return new f_2(builder);
    }
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // Each fetch replaces the callback, and a loaded ad overwrites any earlier one.
        loadCallback = new a_2.a_3() {
            @Override
            public void onAdLoaded(a_2 ad) {
                Log.d(LOG_TAG, "onLoaded");
                AppOpenManager.this.appOpenAd = ad;
                // Milliseconds since the epoch; isAdAvailable measures the ad's age from this
                // value.
                loadTime = (new Date()).getTime();
            }
            @Override
            public void onAdFailedToLoad(m loadAdError) {
                Log.d(LOG_TAG, "onFailed"+loadAdError);
            }
        };

        f_2 request = getAdRequest();
        String adUnitId = CC.admobAppOpenAds;
        t.j(myApplication, "Context cannot be null.");
        t.j(adUnitId, "adUnitId cannot be null.");
        t.j(request, "AdRequest cannot be null.");
        zt requestParcel = request.a;
        m60 adapterCreator = new m60();
        kq requestConverter = kq.a;
        try {
            lq adSize = lq.b();
            jr clientApi = lr.f.b;
            gs adManager = (gs) new ar(clientApi, myApplication, adSize, adUnitId, adapterCreator)
                    .d(myApplication, false);
            rq orientation = new rq(1);
            // With no manager nothing is requested and no callback fires, so appOpenAd stays as it
            // was.
            if (adManager != null) {
                adManager.X2(orientation);
                adManager.Y1(new sk(loadCallback, adUnitId));
                adManager.e0(requestConverter.a(myApplication, requestParcel));
            }
        } catch (RemoteException e) {
            t.h2("#007 Could not call remote method.", e);
        }
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            l fullScreenContentCallback =
                    new l() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // Preloads the next ad as soon as the current one is dismissed.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(d.d.b.a.a.a_2 adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            tk ad = (tk) appOpenAd;
            ad.b = fullScreenContentCallback;
            try {
                // currentActivity is null after any activity is destroyed and stays null until
                // another activity starts or resumes.
                ad.a.S1(new b_2<>(currentActivity), ad.b);
            } catch (RemoteException e) {
                t.h2("#007 Could not call remote method.", e);
            }

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // If an ad is already showing and still fresh, this fetch returns at once.
            fetchAd();
        }
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // If nothing was ever loaded, loadTime is 0, so the difference is the full current time
        // and the check fails.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // For numHours = 4 the limit is 3,600,000 * 4 = 14,400,000 ms.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // A loaded ad counts as expired once it is 4 hours old.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both set it, so the field points at the newest visible activity as
        // early as possible.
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
        // Cleared when any activity is destroyed, even one that is not the current activity.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(LOG_TAG, "onStart");
        // A start flagged as a return from a third party shows no ad and only clears the flag.
        if(!isFromThirdParty) {
            showAdIfAvailable();
        }else {
            isFromThirdParty = false;
        }
    }

}
