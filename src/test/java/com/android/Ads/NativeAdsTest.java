package com.android.Ads;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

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

        Object loader = SmallNativeAdvance.adLoader;
        FrameLayout again = openMyVideos().findViewById(R.id.fl_adplaceholdersmall);
        assertEquals(1, again.getChildCount());
        assertSame(loader, SmallNativeAdvance.adLoader);
    }

    @Test
    public void bannerIsAddedCentered() {
        FrameLayout container = new FrameLayout(openMyVideos());
        CC.admobBanner = "banner-unit";
        BannerAds.loadBannerAd(container, container.getContext());
        assertSame(BannerAds.adView, container.getChildAt(0));
        assertEquals(Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) BannerAds.adView.getLayoutParams()).gravity);
    }
}
