/*
 * Shows a compact native ad in a caller's FrameLayout, following the same path as NativeAdvance
 * but with the small layout and its own static cache. Initialization leads to loadNativeAd, which
 * reuses the cached ad unless it is null or has been clicked, and otherwise requests a new one. A
 * click clears the cache and goes back through mSmallNative. Load failures are ignored.
 */
package com.android.Ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.video.collage.maker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;


public class SmallNativeAdvance {


    /**
     * context must be an Activity, because ShowNativeAd casts it on both paths.
     */
    public static void loadNativeAd(Context context, FrameLayout frameLayout) {
        Log.e("sRefreshAd===", "mNativeAd >> " + mNativeAd);
        Log.e("sRefreshAd===", "isClickedAd >> " + isClickedAd);

        // A cached, unclicked ad is redrawn in a new view without a request.
        if (mNativeAd != null && !isClickedAd) {
            ShowNativeAd((Activity) context, mNativeAd, frameLayout);
        } else {
            // Cleared so the next call can reuse the ad this request brings.
            isClickedAd = false;
            // Uses the same CC.admobNative unit id as NativeAdvance. context and frameLayout are
            // captured so the ad goes to this call's container.
            AdLoader.Builder builder = new AdLoader.Builder(context, CC.admobNative);
            NativeAd.OnNativeAdLoadedListener onUnifiedAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    // Only when adLoader.isLoading() is false is the ad cached and shown; otherwise it is
                    // dropped without logging.
                    if (!adLoader.isLoading()) {
                        mNativeAd = unifiedNativeAd;
                        ShowNativeAd(context, unifiedNativeAd, frameLayout);
                    }
                }
            };
            builder.forNativeAd(onUnifiedAdLoadedListener);

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("Admob--- sRefreshAd===", "onAdClicked >> ");
                    // Forces the request path on the next loadNativeAd, which runs once
                    // mSmallNative's initialization completes.
                    isClickedAd = true;
                    mNativeAd = null;
                    mSmallNative((Activity) context, frameLayout);
                }
            };

            builder.withAdListener(adListener);

            // native ad options
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

            // Replaces the static loader, which every earlier loaded-ad listener also reads.
            adLoader = builder.build();

//        for Test mDevices
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * A missing optional text asset is made INVISIBLE and a missing icon GONE. Headline and media
     * content are applied without a null check. The layout must contain every id looked up here.
     */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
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

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is assigned and filled.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Kept apart from NativeAdvance.mNativeAd, so the two classes cache and reload independently
     * even though both request the same unit id.
     */
    public static NativeAd mNativeAd;
    /**
     * Set by a click and cleared when the next request starts.
     */
    public static boolean isClickedAd = false;
    public static AdLoader adLoader;

    public static void ShowNativeAd(Context context, NativeAd nativeAd2, FrameLayout frameLayout) {

        // Inflates ad_unified_native_small fresh on each call. The container is emptied before
        // adding, so it holds one ad view.
        NativeAdView adView = (NativeAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_unified_native_small, null);
        populateUnifiedNativeAdView(nativeAd2, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Entry point used after a click; it runs initialization again and then loads into the same
     * container.
     */
    public static void mSmallNative(Context context, FrameLayout frameLayout) {
        sInitializeNativeSDK(context, frameLayout);
    }

    /**
     * loadNativeAd runs only from the MobileAds.initialize completion callback. Exceptions from that call are
     * dropped.
     */
    public static void sInitializeNativeSDK(final Context context, final FrameLayout frameLayout) {

        try {
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadNativeAd(context, frameLayout);
                }
            });
        } catch (Exception e) {
        }
    }
}
