package com.android;

import android.app.Application;

import com.android.Ads.AppOpenManager;
import com.google.firebase.FirebaseApp;

/**
 * Creates the app-open ad manager once per process; the manager registers itself for activity and
 * process lifecycle events.
 */
public class MyApplication extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        appOpenManager = new AppOpenManager(this);
    }
}
