/*
 * Stand-in for the Google Mobile Ads SDK's ad manager of one ad unit: no network. A load answers on
 * the main looper, with an ad when the ad unit id is non-empty, else with a LoadAdError. This base
 * answers an app-open load callback; banners, native loaders and interstitials override the two
 * answers.
 */
package d.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.d.b.a.a.m;

public class gs {

    private final String adUnitId;
    private sk appOpenLoadCallback;
    private boolean loading;

    public gs(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the orientation of an app-open ad; nothing here depends on it. */
    public void X2(rq orientation) throws RemoteException {
    }

    /** Sets the app-open load callback. */
    public void Y1(sk loadCallback) throws RemoteException {
        this.appOpenLoadCallback = loadCallback;
    }

    /** Loads an ad. */
    public void e0(zt request) throws RemoteException {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adUnitId != null && !adUnitId.isEmpty()) {
                onAdLoaded();
            } else {
                onAdFailedToLoad(new m(1, "Invalid request: the ad unit id is empty."));
            }
        });
    }

    /** Whether a load is in progress. */
    public boolean B() throws RemoteException {
        return loading;
    }

    protected void onAdLoaded() {
        if (appOpenLoadCallback != null) {
            appOpenLoadCallback.a.onAdLoaded(new tk());
        }
    }

    protected void onAdFailedToLoad(m error) {
        if (appOpenLoadCallback != null) {
            appOpenLoadCallback.a.onAdFailedToLoad(error);
        }
    }
}
