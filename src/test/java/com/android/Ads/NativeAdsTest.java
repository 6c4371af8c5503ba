package com.android.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.videocollagemaker.MyVideosActivity;
import com.android.videocollagemaker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    private static MyVideosActivity openMyVideos() {
        MyVideosActivity activity = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void smallNativeAdFillsMyVideosAndIsReusedUntilClicked() {
        CC.admobNative = "";
        SmallNativeAdvance.mNativeAd = null;
        FrameLayout empty = openMyVideos().findViewById(R.id.fl_adplaceholdersmall);
        assertEquals(0, empty.getChildCount());

        CC.admobNative = "native-unit";
        FrameLayout small = openMyVideos().findViewById(R.id.fl_adplaceholdersmall);
        NativeAdView ad = (NativeAdView) small.getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Open", ((TextView) ad.getCallToActionView()).getText().toString());
        assertEquals(View.VISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStarRatingView().getVisibility());

        Object loader = SmallNativeAdvance.adLoader;
        FrameLayout again = openMyVideos().findViewById(R.id.fl_adplaceholdersmall);
        assertEquals(1, again.getChildCount());
        assertSame(loader, SmallNativeAdvance.adLoader);
    }

    @Test
    public void fullNativeAdDialogShowsThePreloadedAdAndCloses() {
        CC.admobNative = "native-unit";
        MyVideosActivity activity = openMyVideos();
        ArrayList<String> heard = new ArrayList<>();
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onAdFailedToLoad() {
                heard.add("failed");
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }

            @Override
            public void onAdClicked() {
                heard.add("clicked");
            }
        };
        FullNativeAdvance.sRefreshAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        FullNativeAdvance.showNativeAdDialog(activity, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView headline = dialog.findViewById(R.id.ad_headline);
        assertEquals("Test ad", headline.getText().toString());
        dialog.findViewById(R.id.ad_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[closed]", heard.toString());

        // A clicked ad is not shown again; outside the splash the caller goes on at once.
        FullNativeAdvance.isClickedAd = true;
        FullNativeAdvance.showNativeAdDialog(activity, listener);
        assertFalse(FullNativeAdvance.mAdDialog.isShowing());
        assertEquals("[closed, failed]", heard.toString());
    }

    @Test
    public void bannerIsAddedCenteredAndLoads() {
        MyVideosActivity activity = openMyVideos();
        FrameLayout container = new FrameLayout(activity);
        CC.admobBanner = "banner-unit";
        BannerAds.loadBannerAd(container, activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(BannerAds.adView, container.getChildAt(0));
        assertEquals(Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) BannerAds.adView.getLayoutParams()).gravity);
        assertTrue(ShadowLog.getLogsForTag("Admob---banner").stream().anyMatch(log -> log.msg.equals("onAdLoaded")));
    }
}
