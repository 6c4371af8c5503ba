/*
 * Robolectric tests that run the app's native and banner ad helpers against MyVideosActivity and
 * check what they put on screen. Each test sets the ad unit ids in CC and clears the helpers'
 * static fields it relies on before acting, so an ad or listener left by another test does not
 * decide the result. The main looper is idled after each load so the posted ad callbacks have run
 * before the asserts.
 */
package com.android.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.android.videocollagemaker.MyVideosActivity;
import com.android.videocollagemaker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    /**
     * Takes the activity through create, start and resume, then runs the queued main-thread work
     * so whatever the screen posted while opening has run.
     */
    private static MyVideosActivity openMyVideos() {
        MyVideosActivity activity = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The small ad hides the assets it lacks (icon gone, price and rating left blank); the next
     * screen shows the same ad without loading again.
     */
    @Test
    public void smallNativeAdFillsMyVideosAndIsReusedUntilClicked() {
        CC.admobNative = "native-unit";
        SmallNativeAdvance.mNativeAd = null;
        FrameLayout small = openMyVideos().findViewById(R.id.fl_adplaceholdersmall);
        NativeAdView ad = (NativeAdView) small.getChildAt(0);
        assertEquals(View.VISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStarRatingView().getVisibility());

        // The loader's identity shows whether the second screen started a new load; the single
        // child shows the cached ad was added only once.
        Object loader = SmallNativeAdvance.adLoader;
        FrameLayout again = openMyVideos().findViewById(R.id.fl_adplaceholdersmall);
        assertEquals(1, again.getChildCount());
        assertSame(loader, SmallNativeAdvance.adLoader);
    }

    /** After a click the old ad is not shown again, until the new one arrives. */
    @Test
    public void aClickedFullAdIsNotShownAgainBeforeANewOneArrives() {
        MyVideosActivity activity = openMyVideos();
        CC.admobNative = "native-unit";
        FullNativeAdvance.mNativeAd = null;
        FullNativeAdvance.mNativeListener = null;
        FullNativeAdvance.isFromSplash = false;
        FullNativeAdvance.loadNativeAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Kept to check later that the dialog shows a newer ad, not this one.
        Object clicked = FullNativeAdvance.mNativeAd;
        List<String> heard = new ArrayList<>();
        NativeAdListener listener = new NativeAdListener() {
            public void onAdFailedToLoad() { heard.add("failed"); }
            public void onAdClosed() { heard.add("closed"); }
            public void onAdClicked() { heard.add("clicked"); }
        };

        // What the ad's click report does; the new load then fails.
        CC.admobNative = "";
        // With the click flag set, showing must not fall back to the clicked ad: the listener
        // hears only the failure and no dialog opens.
        FullNativeAdvance.isClickedAd = true;
        FullNativeAdvance.loadNativeAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        FullNativeAdvance.showNativeAdDialog(activity, listener);
        assertEquals(List.of("failed"), heard);
        // The dialog may never have been created, so a null one counts as not showing.
        assertFalse(FullNativeAdvance.mAdDialog != null && FullNativeAdvance.mAdDialog.isShowing());

        CC.admobNative = "native-unit";
        FullNativeAdvance.loadNativeAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        FullNativeAdvance.showNativeAdDialog(activity, listener);
        assertNotSame(clicked, FullNativeAdvance.mNativeAd);
        assertTrue(FullNativeAdvance.mAdDialog.isShowing());
    }

    @Test
    public void bannerIsAddedCentered() {
        // Only the container is checked; the opened activity just supplies its context.
        FrameLayout container = new FrameLayout(openMyVideos());
        CC.admobBanner = "banner-unit";
        BannerAds.loadBannerAd(container, container.getContext());
        assertSame(BannerAds.adView, container.getChildAt(0));
        // The banner's params are FrameLayout ones because it sits in a FrameLayout; their gravity
        // centres it horizontally.
        assertEquals(Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) BannerAds.adView.getLayoutParams()).gravity);
    }
}
