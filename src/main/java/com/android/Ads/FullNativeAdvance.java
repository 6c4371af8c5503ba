/*
 * Keeps one native ad in static fields and shows it full screen inside a dialog that cannot be
 * canceled. sRefreshAd initializes the ads SDK, and loadNativeAd runs once that finishes.
 * showNativeAdDialog creates the dialog, has the shared instance inflate the cached ad into the
 * dialog's frame, and shows the dialog only if the frame received a view. Clicking an ad marks it
 * as used, starts a new load and closes the dialog. When isFromSplash is set, a newly delivered ad
 * opens the dialog by itself. All state is static, so every caller shares the same ad, dialog and
 * listener.
 */
package com.android.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.google.android.material.button.MaterialButton;


/**
 * Loads full screen native ads and shows them in a dialog.
 */

public class FullNativeAdvance {

    /**
     * The caller's listener from the latest showNativeAdDialog call. It receives load failures and
     * clicks from the loader, and close events from the close button.
     */
    public static NativeAdListener mNativeListener;
    /**
     * Created on first use by getSharedInstance; only ShowNativeAd needs an instance.
     */
    public static FullNativeAdvance mInstance;
    public static NativeAd mNativeAd;
    /**
     * Holds the wrapper listener that showNativeAdDialog passes in, which closes the dialog before
     * forwarding to the caller.
     */
    public NativeAdListener mListener;
    /**
     * Each load builds a new loader and overwrites this field, so the isLoading check in the
     * callback reads the newest loader.
     */
    public static AdLoader adLoader;
    /**
     * The dialog from the latest showNativeAdDialog call. It is set to null only after it is
     * dismissed while showing.
     */
    public static Dialog mAdDialog;
    public static boolean  isFromAdClick;
    /**
     * The frame most recently passed to ShowNativeAd.
     */
    public static FrameLayout parentLayout;
    /**
     * isFromSplash makes a delivered ad open the dialog. It is cleared when a cached ad is shown,
     * on dismissal and on a click. isClickedAd is set on a click and cleared when a new ad is
     * cached.
     */
    public static boolean isFromSplash, isClickedAd;

    /**
     * Does nothing while an unclicked ad is cached. Each call that passes the check builds a new
     * loader, so calls that overlap replace adLoader.
     */
    public static void loadNativeAd(Context context) {

        Log.e("sRefreshAd===", "mNativeAd >> " + mNativeAd);
        Log.e("sRefreshAd===", "isClickedAd >> " + isClickedAd);
        // A clicked ad is never reused. The flag is cleared only when the new ad arrives, so the
        // clicked one is not shown while the load runs or after it fails.
        if(mNativeAd == null || isClickedAd) {
            // The ad unit id comes from CC.admobNative.
            AdLoader.Builder builder = new AdLoader.Builder(context, CC.admobNative);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // While adLoader.isLoading() is true, the delivered ad is dropped and mNativeAd
                    // keeps its old value. A splash caller that found no ad is shown this one.
                    if (adLoader.isLoading()) {
                        Log.e("Admob--- sRefreshAd===", "isLoading >> ");
                    } else {
                        mNativeAd = nativeAd;
                        isClickedAd = false;
                        if (isFromSplash) {
                            showNativeAdDialog(context, mNativeListener);
                        }
                    }
                }
            });
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("NATIVE : ", "onAdFailedToLoad>> " + loadAdError.getMessage());
                    // The failure goes to the listener from the latest showNativeAdDialog call;
                    // mNativeAd and isClickedAd keep their values.
                    if (context != null) {
                        if (mNativeListener != null)
                            mNativeListener.onAdFailedToLoad();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("Admob--- sRefreshAd===", "onAdClicked >> ");
                    // The order matters. isFromSplash is cleared first, so the new ad is cached
                    // without opening a dialog. isClickedAd is set before loadNativeAd so its
                    // check passes and a reload actually starts.
                    isFromSplash = false;
                    isClickedAd = true;
                    loadNativeAd(context);
                    CC.ThirdParty();
                    dismissNativeAdDilog();
                    if (mNativeListener != null) {
                        mNativeListener.onAdClicked();
                    }
                }
            };
            builder.withAdListener(adListener);

            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            adLoader = builder.build();
            AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            adLoader.loadAd(request);
        }
    }
    /**
     * Shows the cached ad if it has not been clicked. Otherwise a splash caller starts a new load
     * and is shown its ad when it arrives, or gets onAdFailedToLoad if it fails; any other caller
     * gets onAdFailedToLoad.
     */
    private void ShowNativeAd(Context context, final FrameLayout frame, final NativeAdListener mListener) {
        this.mListener = mListener;
        parentLayout = frame;
        // The context is cast to Activity. If it is not an Activity, the ClassCastException
        // reaches showNativeAdDialog's catch, which reports onAdFailedToLoad.
        if (mNativeAd != null && !isClickedAd) {
            // Cleared so that a later delivery does not open a second dialog for an ad that is
            // already shown.
            isFromSplash = false;
            NativeAdView adView = (NativeAdView) ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.ad_unified_full_native, null);
            populateUnifiedNativeAdView(mNativeAd, adView);
            // Emptying the frame first ensures it holds only this ad view.
            frame.removeAllViews();
            frame.addView(adView);
        } else {
            // Worked example: on a splash call with no ad, this starts a load while the frame
            // stays empty, so showNativeAdDialog does not show its dialog. When the ad arrives,
            // the loader callback calls showNativeAdDialog again, and that call finds the cached
            // ad.
            if(isFromSplash){
                loadNativeAd(context);
            }else{
                if (mListener != null) {
                    mListener.onAdFailedToLoad();
                }
            }
        }
    }

    /**
     * Clears isFromSplash even when no dialog is showing, so a load still in progress will not
     * open one. Any exception is printed and ignored.
     */
    public static void dismissNativeAdDilog() {
        try {
            isFromSplash = false;
            if (mAdDialog != null && mAdDialog.isShowing()) {
                mAdDialog.dismiss();
                mAdDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

      /**
       * Every call creates a new dialog and replaces mNativeListener, so only the latest caller
       * receives later load and click events.
       */
      public static void showNativeAdDialog(final Context context, final NativeAdListener mListener) {
        try {

            mNativeListener = mListener;
            mAdDialog = new Dialog(context, R.style.dialog_theme);
            mAdDialog.setContentView(R.layout.native_ad_container);

            try {
                mAdDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Back press and outside touches cannot close the dialog; only the close button, a
            // click or a load failure dismisses it.
            mAdDialog.setCancelable(false);
            mAdDialog.setCanceledOnTouchOutside(false);
            isFromAdClick = false;
            FrameLayout frmNativeAd = (FrameLayout) mAdDialog.findViewById(R.id.mFrmNativeAd);


            // The wrapper closes the dialog before forwarding a failure or close to the caller.
            // Clicks are reported through mNativeListener by the loader's listener, so the
            // wrapper's onAdClicked does nothing.
            FullNativeAdvance.getSharedInstance().ShowNativeAd(context, frmNativeAd, new NativeAdListener() {
                @Override
                public void onAdFailedToLoad() {
                    FullNativeAdvance.dismissNativeAdDilog();
                    mListener.onAdFailedToLoad();
                }

                @Override
                public void onAdClosed() {
                    FullNativeAdvance.dismissNativeAdDilog();
                    mListener.onAdClosed();
                }

                @Override
                public void onAdClicked() {

                }
            });
            // The frame has a child only when ShowNativeAd inflated a cached ad; otherwise the
            // dialog is created but never shown.
            if (mAdDialog != null && !mAdDialog.isShowing() && frmNativeAd.getChildCount() > 0) {
                mAdDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or filling the dialog is reported to the caller as a
            // load failure.
            mListener.onAdFailedToLoad();
        }
    }

    /**
     * Registers each asset view on the ad view, then fills it or hides it. Body, call to action,
     * price, store, rating and advertiser are made INVISIBLE when missing, so they keep their
     * space. A missing icon is set to GONE, so its space collapses. Headline and media are set
     * with no null check.
     */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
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
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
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

        // The close button calls the caller's onAdClosed directly, after dismissing the dialog.
        MaterialButton btnClose = (MaterialButton) adView.findViewById(R.id.ad_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissNativeAdDilog();
                if (mNativeListener != null) {
                    mNativeListener.onAdClosed();
                }
            }
        });
        // The ad is attached to the view only after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        // Video callbacks are attached only when the media has video; onVideoEnd adds nothing
        // beyond the default behavior.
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
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static FullNativeAdvance getSharedInstance() {
        if (mInstance == null) {
            mInstance = new FullNativeAdvance();
        }
        return mInstance;
    }

    /**
     * Each call initializes the SDK again and calls loadNativeAd when it completes. That call
     * returns early if an unclicked ad is already cached.
     */
    public static void sInitializeNativeSDK(final Context context) {
        try {
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadNativeAd(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void sRefreshAd(final Context context) {
        sInitializeNativeSDK(context);
    }
}
