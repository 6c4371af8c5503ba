/*
 * Stand-in for the Google Mobile Ads SDK's app-open ad: nothing is drawn. Showing it through a
 * reports shown, then dismissed, both posted on the main looper, to the callback it is given.
 */
package d.d.b.a.e.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.d.b.a.a.l;
import d.d.b.a.a.u.a_2;
import d.d.b.a.c.b_2;

public class tk extends a_2 {

    public final Presenter a = new Presenter();
    /** The full-screen content callback handed to a.S1; null until something sets it. */
    public l b;

    /** Shows the ad. */
    public static class Presenter {
        public void S1(b_2<Activity> activity, final l callback) throws RemoteException {
            if (callback == null) {
                return;
            }
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(callback::onAdShowedFullScreenContent);
            mainHandler.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
