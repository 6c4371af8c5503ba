/*
 * Shows full-screen interstitial ads from one shared manager, loading them on demand. When a show
 * call finds no ad ready, it puts up a blocking progress dialog and starts a load. The load
 * callback then treats dismissProgress returning true as the sign that a caller is waiting, and
 * either shows the ad or reports the failure to the stored listener. The listener and isExit are
 * instance fields that every show call overwrites, so callbacks from an earlier load reach the
 * most recent caller. After an ad closes, a new load starts in the background unless the last show
 * was an exit show.
 */
package com.android.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.video.collage.maker.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MiddleInterstitialManager {
    public InterstitialAd mMiddleInterstitialAd;
    /**
     * Listener for the current caller. Set by init and by both show methods, and read inside the
     * ad callbacks at the moment they fire.
     */
    public InterstitialAdListener mListener;
    /**
     * The loaded ad waiting to be shown, or null when none is ready. It is cleared after the ad is
     * dismissed or fails to show, so the next show call loads again.
     */
    public InterstitialAd mInterstitialAd;
    public String TAG = "Admobfull";
    /**
     * Set true by showExitInterstitialAd and false by showInterstitialAd. While true, no new ad is
     * loaded after one is dismissed or fails to show.
     */
    public boolean isExit = false;
    /**
     * Static, so one progress dialog is shared by every instance and every Activity.
     */
    public static AlertDialog alertDialog;

    /**
     * Returns true only when a dialog was showing and was dismissed here, and then clears the
     * field. Returns false when none was showing or dismissing threw. The load callbacks read true
     * as "a show call is waiting for this ad".
     */
    public static boolean dismissProgress() {
        boolean isDismiss = false;
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog = null;
                isDismiss = true;
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDismiss;
    }

    /**
     * Shows a full-screen, dimmed, non-cancelable progress dialog. The context must be an
     * Activity; otherwise the cast throws, the exception is swallowed, and no dialog appears. The
     * dialog is reused for the same Activity until dismissProgress clears it; another Activity
     * gets a new one.
     */
    public static void displayProgress(final Context context) {
        try {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(inflater.inflate(R.layout.ad_progressbar, null));
            // A dialog owned by another Activity is replaced with a new one. For the same Activity
            // the old dialog is kept and the builder made above goes unused.
            if (alertDialog == null || alertDialog.getOwnerActivity() != context) {
                alertDialog = builder.create(); //creating the instance of the alert dialog
                alertDialog.setOwnerActivity((Activity) context);
            }

            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();

            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
            layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
            layoutParams.gravity = Gravity.CENTER;

            // Leaves FLAG_DIM_BEHIND as the only flag; with dimAmount 0.5 the screen behind the
            // dialog is darkened by half.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;

            alertDialog.getWindow().setAttributes(layoutParams);

            // disable onbackpressed
            DialogInterface.OnKeyListener mOnKeyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key, together with setCancelable(false), keeps the user
                    // from closing the dialog while the ad loads.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            };
            alertDialog.setOnKeyListener(mOnKeyListener);
            // Skipped when the dialog is already up or the Activity is finishing.
            if (alertDialog != null && !alertDialog.isShowing() && !((Activity) context).isFinishing())
                alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static MiddleInterstitialManager sharedInstance = null;

    /**
     * Creates the instance lazily on first call; every caller then shares its ad, listener and
     * isExit state.
     */
    public static MiddleInterstitialManager getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new MiddleInterstitialManager();
        }
        return sharedInstance;
    }

    /**
     * True whenever a loaded ad is held.
     */
    public boolean canShowInterstitialAd() {
        return mInterstitialAd != null;
    }

    /**
     * Load Admob Add
     *
     */
    public void loadAd(final Context mContext) {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Requests an ad for the unit id in CC.admobInterstitialForMiddle; the callbacks below run
        // later, after this method has returned.
        InterstitialAd.load(mContext, CC.admobInterstitialForMiddle, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.e(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
                // The listener hears of the failure only when a progress dialog was up, meaning a
                // show call is waiting. A background reload fails silently.
                boolean dismissss = dismissProgress();
                if (dismissss) {
                    InterstitialAdListener mListener = MiddleInterstitialManager.this.mListener;
                    if (mListener != null)
                        mListener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Cached first, so the ad can be shown later even when no caller is waiting.
                mInterstitialAd = interstitialAd;
                Log.e(TAG, "onAdLoaded");
                // A dismissed dialog means a show call is waiting, so the ad is shown at once and
                // mContext must be an Activity. Otherwise the ad stays cached for the next show
                // call.
                boolean dismissss = dismissProgress();
                if (dismissss) {
                    InterstitialAdListener mListener = MiddleInterstitialManager.this.mListener;
                    if (interstitialAd != null) {
                        interstitialAd.show((Activity) mContext);
                    } else {
                        Toast.makeText(mContext, "Ad did not load", Toast.LENGTH_SHORT).show();
                        mListener = MiddleInterstitialManager.this.mListener;
                        if (mListener != null)
                            mListener.onAdFailedToLoad();
                    }
                }

                // Attached to every loaded ad, whether it is shown now or later.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                        // The reload started here opens no dialog, so its result is only cached
                        // for the next show call.
                        mInterstitialAd = null;
                        if (!isExit)
                            loadAd(mContext);
                        // onAdClosed comes after the reload has already been started.
                        if (MiddleInterstitialManager.this.mListener != null)
                            MiddleInterstitialManager.this.mListener.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Clearing the ad means the next show call starts a new load.
                        // The caller waits on this ad whether it was shown from the dialog or
                        // from a show call, so it is always told.
                        mInterstitialAd = null;
                        // Closes any dialog still up before the listener is told.
                        dismissProgress();
                        if (MiddleInterstitialManager.this.mListener != null)
                            MiddleInterstitialManager.this.mListener.onAdFailedToLoad();
                        if (!isExit)
                            loadAd(mContext);
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("TAG", "The ad was shown.");
                    }
                });

            }
        });

    }

    /**
     * Initialize with {@link MiddleInterstitialManager}
     *
     * @param mContext
     * @param mListener
     */
    public void init(final Context mContext, final InterstitialAdListener mListener) {
        // The listener is stored before loading so the load callbacks can reach it.
        this.mListener = mListener;
        loadAd(mContext);
    }

    /**
     * Show Admob Add
     *
     * @param mContext
     * @param mListener
     */
    public void showExitInterstitialAd(Context mContext, final InterstitialAdListener mListener) {
        this.mListener = mListener;
        // Marks an exit show, so no reload follows this ad's dismissal.
        isExit = true;
        // When offline, the listener is told of the failure at once and nothing loads.
        if (CC.isNetworkConnected(mContext)) {
            if (mInterstitialAd == null) {
                // With no ad ready, the dialog goes up before the load, so the load callback sees
                // a waiting caller and shows the ad itself. mContext must be an Activity.
                displayProgress(mContext);
                init(mContext, this.mListener);
                return;
            }
            if (canShowInterstitialAd()) {
                mInterstitialAd.show((Activity) mContext);
            } else {
                if (mListener != null)
                    mListener.onAdFailedToLoad();
            }
        } else {
            if (mListener != null)
                mListener.onAdFailedToLoad();
        }
    }

    /**
     * Show Admob Add
     *
     * @param mContext
     * @param mListener
     */
    public void showInterstitialAd(Activity mContext, final InterstitialAdListener mListener) {
        this.mListener = mListener;
        // Clears the exit mark so a new ad loads after this one is dismissed.
        isExit = false;
        if (CC.isNetworkConnected(mContext)) {
            // Same wait-then-load path as showExitInterstitialAd.
            if (mInterstitialAd == null) {
                displayProgress(mContext);
                init(mContext, this.mListener);
                return;
            }
            if (canShowInterstitialAd()) {
                mInterstitialAd.show(mContext);
            } else {
                if (mListener != null)
                    mListener.onAdFailedToLoad();
            }
        } else {
            if (mListener != null)
                mListener.onAdFailedToLoad();
        }
    }

}
