package com.android.Ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import b.v.t;

import com.app.video.collage.maker.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import d.d.b.a.a.c0.b_2;
import d.d.b.a.a.c_2;
import d.d.b.a.a.e_2;
import d.d.b.a.a.m;
import d.d.b.a.a.r;
import d.d.b.a.e.a.iu;
import d.d.b.a.e.a.o90;
import d.d.b.a.e.a.xx;
import d.d.b.a.e.a.yt;
import d.d.b.a.e.a.zt;

/**
 * Same flow as NativeAdvance but with its own static ad, flag and loader, so both kinds can be
 * held at once. It uses the small layout.
 */
public class SmallNativeAdvance {


    /**
     * Reuses the cached ad unless it was clicked; otherwise requests a new one. The context must
     * be an Activity.
     */
    public static void loadNativeAd(Context context, FrameLayout frameLayout) {
        Log.e("sRefreshAd===", "mNativeAd >> " + mNativeAd);
        Log.e("sRefreshAd===", "isClickedAd >> " + isClickedAd);

        if (mNativeAd != null && !isClickedAd) {
            ShowNativeAd((Activity) context, mNativeAd, frameLayout);
        } else {
            isClickedAd = false;
            e_2.a_2 builder = new e_2.a_2(context, CC.admobNative);
            b_2.c_2 onUnifiedAdLoadedListener = new b_2.c_2() {
                @Override
                public void onNativeAdLoaded(b_2 unifiedNativeAd) {
                    // Only when adLoader.a() is false is the ad cached and shown; otherwise it is
                    // dropped without logging.
                    if (!adLoader.a()) {
                        mNativeAd = unifiedNativeAd;
                        ShowNativeAd(context, unifiedNativeAd, frameLayout);
                    }
                }
            };
            builder.b(onUnifiedAdLoadedListener);

            c_2 adListener = new c_2() {
                @Override
                public void onAdFailedToLoad(m p0) {
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("Admob--- sRefreshAd===", "onAdClicked >> ");
                    // A clicked ad is dropped and a new one is fetched into the same container.
                    isClickedAd = true;
                    mNativeAd = null;
                    mSmallNative((Activity) context, frameLayout);
                }
            };

            builder.c(adListener);

            // native ad options
            try {
                // The block never runs. It only lets the catch clause name the checked
                // RemoteException.
                if (false) {
                    throw (RemoteException) null;
                }
                builder.b_4.s2(new xx(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                t.e2("Failed to specify native ad options", e);
            }

            // Assigned before the request is sent, so the loaded-ad callback reads this loader.
            adLoader = builder.a();

//        for Test mDevices
            yt requestBuilder = new yt();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            zt adRequest = new zt(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader.c.e0(adLoader.a.a(adLoader.b_4, adRequest));
            } catch (RemoteException e) {
                t.X1("Failed to load ad.", e);
            }
        }
    }

    /**
     * Missing optional text assets leave their views INVISIBLE, and a missing icon uses GONE. The
     * small layout must contain every referenced id, or a null view throws.
     */
    public static void populateUnifiedNativeAdView(b_2 nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        adView.getMediaView().setMediaContent(nativeAd.e());

        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        o90 ad = (o90) nativeAd;
        if (ad.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);

        r vc = ((iu) nativeAd.e()).a();

        if (vc.a()) {
            vc.b(new r.a_2() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    public static b_2 mNativeAd;
    public static boolean isClickedAd = false;
    public static e_2 adLoader;

    /**
     * Replaces the container's content with a newly inflated small layout.
     */
    public static void ShowNativeAd(Context context, b_2 nativeAd2, FrameLayout frameLayout) {

        NativeAdView adView = (NativeAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_unified_native_small, null);
        populateUnifiedNativeAdView(nativeAd2, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    public static void mSmallNative(Context context, FrameLayout frameLayout) {
        sInitializeNativeSDK(context, frameLayout);
    }

    /**
     * loadNativeAd runs only from the t.G completion callback. Exceptions from that call are
     * dropped.
     */
    public static void sInitializeNativeSDK(final Context context, final FrameLayout frameLayout) {

        try {
            t.G(context, new d.d.b.a.a.y.c_2() {
                @Override
                public void onInitializationComplete(d.d.b.a.a.y.b_2 initializationStatus) {
                    loadNativeAd(context, frameLayout);
                }
            });
        } catch (Exception e) {
        }
    }
}
