/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: no network, and nothing is drawn. A load
 * answers on the main looper, with an ad when the ad unit id is non-empty, else with a LoadAdError;
 * showing reports shown, then dismissed, both posted on the main looper.
 */
package d.d.b.a.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import b.v.t;

import d.d.b.a.a.f_2;
import d.d.b.a.a.l;
import d.d.b.a.a.m;
import d.d.b.a.e.a.gs;

public class a_2 {

    private l fullScreenContentCallback;

    /** Loads an interstitial ad. */
    public static void a(Context context, String adUnitId, f_2 request, final b_2 loadCallback) {
        gs loader = new gs(adUnitId) {
            @Override
            protected void onAdLoaded() {
                loadCallback.onAdLoaded(new a_2());
            }

            @Override
            protected void onAdFailedToLoad(m error) {
                loadCallback.onAdFailedToLoad(error);
            }
        };
        try {
            loader.e0(request.a);
        } catch (RemoteException e) {
            t.h2("#007 Could not call remote method.", e);
        }
    }

    /** Sets the callback that hears of the full-screen content. */
    public void b(l callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Shows the ad; the callback set by then is told it was shown, then dismissed. */
    public void c(Activity activity) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        });
        mainHandler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
