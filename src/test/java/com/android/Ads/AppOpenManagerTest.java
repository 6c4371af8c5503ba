package com.android.Ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.MyApplication;
import com.android.videocollagemaker.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private static void leaveAndReturn(ActivityController<MainActivity> screen) {
        screen.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsOnStartButNotOnceAfterThirdParty() {
        CC.admobAppOpenAds = "app-open-unit";
        AppOpenManager.isFromThirdParty = false;
        AppOpenManager.isShowingAd = false;
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Android starts the manifest's providers with the process (lifecycle-process's starts
        // ProcessLifecycleOwner); Robolectric starts one when it is first asked for.
        ShadowContentResolver.getProvider(Uri.parse("content://" + app.getPackageName() + ".lifecycle-process"));
        AppOpenManager manager = app.appOpenManager;
        // One process holds one application; Robolectric keeps ProcessLifecycleOwner across tests,
        // still observed by the managers of earlier tests' applications.
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        List<LifecycleObserver> observers = new ArrayList<>();
        ReflectionHelpers.<Iterable<Map.Entry<LifecycleObserver, ?>>>getField(registry, "mObserverMap")
                .forEach(entry -> observers.add(entry.getKey()));
        observers.stream().filter(observer -> observer != manager).forEach(registry::removeObserver);

        // The first start finds no ad and loads one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        Object loaded = manager.appOpenAd;
        assertNotNull(loaded);

        // Back from another app: no ad this once.
        CC.ThirdParty();
        leaveAndReturn(main);
        assertSame(loaded, manager.appOpenAd);
        assertFalse(AppOpenManager.isFromThirdParty);

        // The next return shows it; once it is dismissed, the next one is loaded.
        leaveAndReturn(main);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }
}
