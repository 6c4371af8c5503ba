/*
 * Robolectric tests of the splash flow to MainActivity. setUp clears the ad statics and blanks the
 * splash unit, then builds the splash through setup. After that, each test moves the main looper
 * clock by 2 seconds so the splash's delayed work runs. When the unit is still blank then, a
 * native-ad dialog appears instead, and closing it opens MainActivity. Returning after an ad click
 * also opens MainActivity.
 */
package com.android.videocollagemaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.android.Ads.CC;
import com.android.Ads.FullNativeAdvance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ActivityController<SplashActivity> splash;

    @Before
    public void setUp() {
        // Blanked before setup; the first test shows that setup writes the default in its place.
        CC.admobInterstitialForSplash = "";
        CC.counter = CC.counter1 = 0;
        FullNativeAdvance.mNativeAd = null;
        FullNativeAdvance.isFromAdClick = false;
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private String nextScreen() {
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Gives null when nothing was started, so tests can assert that no screen opened yet.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void readsDefaultsShowsInterstitialThenOpensMain() {
        assertEquals("ca-app-pub-3940256099942544/1033173712", CC.admobInterstitialForSplash);
        assertEquals("ca-app-pub-3940256099942544/9257395921", CC.admobAppOpenAds);
        // Setup sets both counters to 2.
        assertEquals(2, CC.counter);
        assertEquals(2, CC.counter1);

        // Moves the clock 2 seconds so the delayed step runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void failedInterstitialShowsNativeDialogWhoseCloseOpensMain() {
        // Cleared again after setup wrote its default, which sends the flow down the failing path.
        CC.admobInterstitialForSplash = "";
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(nextScreen());

        dialog.findViewById(R.id.ad_close).performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void nativeAdArrivingAfterTheInterstitialFailedIsShown() {
        // Runs the work setup posted first, so clearing mNativeAd below undoes whatever that work
        // stored.
        shadowOf(getMainLooper()).idle();
        // The native ad has not arrived yet when the interstitial fails.
        FullNativeAdvance.mNativeAd = null;
        CC.admobInterstitialForSplash = "";
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ad_close).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void returningAfterAdClickOpensMain() {
        CC.admobInterstitialForSplash = "";
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The ad network reports the click to the listener the splash gave the dialog.
        FullNativeAdvance.mNativeListener.onAdClicked();
        // Leaving the screen while the ad is open must not start MainActivity yet.
        splash.pause().stop();
        assertNull(nextScreen());

        // Coming back after the click opens MainActivity and finishes the splash.
        splash.restart();

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(splash.get().isFinishing());
    }
}
