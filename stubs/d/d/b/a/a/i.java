/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView: no network, and nothing is drawn. A load
 * answers its AdListener on the main looper, loaded when the ad unit id is non-empty, else failed.
 */
package d.d.b.a.a;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import b.v.t;

import d.d.b.a.e.a.gs;

public class i extends FrameLayout {

    /** The view's ad manager holder; the app reads the manager as c.i. */
    public final Manager c = new Manager();
    private String adUnitId;
    private g_2 adSize;
    private c_2 adListener;

    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad into this view. */
    public void a(f_2 request) {
        c.i = new gs(adUnitId) {
            @Override
            protected void onAdLoaded() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            protected void onAdFailedToLoad(m error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        };
        try {
            c.i.e0(request.a);
        } catch (RemoteException e) {
            t.h2("#007 Could not call remote method.", e);
        }
    }

    /** Holds the ad manager of the latest load; null before the first. */
    public static class Manager {
        public gs i;
    }
}
