package com.android.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.google.android.material.button.MaterialButton;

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
 * Loads full screen native ads and shows them in a dialog.
 */

public class FullNativeAdvance {

    /**
     * Listener from the latest showNativeAdDialog call, which receives the click and close events.
     */
    public static NativeAdListener mNativeListener;
    public static FullNativeAdvance mInstance;
    /**
     * One cached ad shared by all callers; it is replaced only when no ad is cached or the cached
     * one was clicked.
     */
    public static b_2 mNativeAd;
    public NativeAdListener mListener;
    public static e_2 adLoader;
    public static Dialog mAdDialog;
    public static boolean  isFromAdClick;
    public static FrameLayout parentLayout;
    public static boolean isFromSplash, isClickedAd;

    public static void loadNativeAd(Context context) {

        Log.e("sRefreshAd===", "mNativeAd >> " + mNativeAd);
        Log.e("sRefreshAd===", "isClickedAd >> " + isClickedAd);
        // A clicked ad is never reused. The flag is cleared only when the new ad arrives, so the
        // clicked one is not shown while the load runs or after it fails.
        if(mNativeAd == null || isClickedAd) {
            e_2.a_2 builder = new e_2.a_2(context, CC.admobNative);
            builder.b(new b_2.c_2() {
                @Override
                public void onNativeAdLoaded(b_2 nativeAd) {
                    // While adLoader.a() is true, the delivered ad is dropped and mNativeAd keeps
                    // its old value. A splash caller that found no ad is shown this one.
                    if (adLoader.a()) {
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
            c_2 adListener = new c_2() {
                @Override
                public void onAdFailedToLoad(m loadAdError) {
                    Log.e("NATIVE : ", "onAdFailedToLoad>> " + loadAdError.b);
                    // The listener is only notified when a listener has been set.
                    if (context != null) {
                        if (mNativeListener != null)
                            mNativeListener.onAdFailedToLoad();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("Admob--- sRefreshAd===", "onAdClicked >> ");
                    isFromSplash = false;
                    // After a click the cached ad is marked stale and a new load starts right
                    // away, so the next show does not reuse it.
                    isClickedAd = true;
                    loadNativeAd(context);
                    CC.ThirdParty();
                    dismissNativeAdDilog();
                    if (mNativeListener != null) {
                        mNativeListener.onAdClicked();
                    }
                }
            };
            builder.c(adListener);

            try {
                // If setting these options fails, that is only logged and the load still proceeds.
                builder.b_4.s2(new xx(4, false, -1, false, 1,
                        null, false, 0));
            } catch (RemoteException e) {
                t.e2("Failed to specify native ad options", e);
            }
            // adLoader is static, so callbacks from an earlier builder check the newest loader.
            adLoader = builder.a();
            yt requestBuilder = new yt();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            zt request = new zt(requestBuilder);
            try {
                adLoader.c.e0(adLoader.a.a(adLoader.b_4, request));
            } catch (RemoteException e) {
                t.X1("Failed to load ad.", e);
            }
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
        if (mNativeAd != null && !isClickedAd) {
            isFromSplash = false;
            // The context must be an Activity; any other type throws ClassCastException, which
            // showNativeAdDialog catches.
            NativeAdView adView = (NativeAdView) ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.ad_unified_full_native, null);
            populateUnifiedNativeAdView(mNativeAd, adView);
            // Clearing the frame first keeps repeated shows from stacking ad views.
            frame.removeAllViews();
            frame.addView(adView);
        } else {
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
     * isFromSplash is cleared even when no dialog is showing. mAdDialog is set to null only after
     * a showing dialog is dismissed.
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

      public static void showNativeAdDialog(final Context context, final NativeAdListener mListener) {
        try {

            mNativeListener = mListener;
            // Each call builds a new dialog and replaces the static reference.
            mAdDialog = new Dialog(context, R.style.dialog_theme);
            mAdDialog.setContentView(R.layout.native_ad_container);

            try {
                mAdDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog can only be closed by the close button or by the ad callbacks.
            mAdDialog.setCancelable(false);
            mAdDialog.setCanceledOnTouchOutside(false);
            isFromAdClick = false;
            FrameLayout frmNativeAd = (FrameLayout) mAdDialog.findViewById(R.id.mFrmNativeAd);


            // The wrapper dismisses the dialog before forwarding, and mListener must be non-null
            // or the forward throws. Clicks reach callers through mNativeListener, not this
            // wrapper.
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
            if (mAdDialog != null && !mAdDialog.isShowing() && frmNativeAd.getChildCount() > 0) {
                mAdDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mListener.onAdFailedToLoad();
        }
    }

    /**
     * Asset views must be registered before setNativeAd. A missing icon uses GONE so it takes no
     * space; the other missing assets use INVISIBLE so the layout keeps its space.
     */
    public static void populateUnifiedNativeAdView(b_2 nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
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

        // The icon is read through an o90 cast, which throws ClassCastException for any other ad
        // type.
        if (((o90)nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((o90)nativeAd).c.b_4);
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

        // Closing hides the dialog, then tells the latest caller's listener.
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
        // Called after every asset view is set and filled, as the Google Mobile Ads SDK expects.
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

    /**
     * Created on the first call and then reused.
     */
    public static FullNativeAdvance getSharedInstance() {
        if (mInstance == null) {
            mInstance = new FullNativeAdvance();
        }
        return mInstance;
    }

    /**
     * The first native load runs only in the completion callback. Exceptions are only printed.
     */
    public static void sInitializeNativeSDK(final Context context) {
        try {
            t.G(context, new d.d.b.a.a.y.c_2() {
                @Override
                public void onInitializationComplete(d.d.b.a.a.y.b_2 initializationStatus) {
                    loadNativeAd(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A refresh repeats initialization, so it loads nothing new while an unclicked ad is cached.
     */
    public static void sRefreshAd(final Context context) {
        sInitializeNativeSDK(context);
    }
}
