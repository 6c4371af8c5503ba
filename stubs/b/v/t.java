/*
 * Stand-in for the Google Mobile Ads SDK's entry points that the app calls under this name:
 * initialization (no network: it completes at once), a null check, and logging.
 */
package b.v;

import android.content.Context;
import android.util.Log;

import d.d.b.a.a.y.b_2;
import d.d.b.a.a.y.c_2;

public class t {

    private static final String LOG_TAG = "Ads";

    /** Initializes the SDK; nothing is fetched, so the listener is called straight away. */
    public static void G(Context context, c_2 listener) {
        listener.onInitializationComplete(new b_2());
    }

    /** Returns reference, or throws NullPointerException with the message when it is null. */
    public static <T> T j(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void h2(String message, Throwable error) {
        Log.w(LOG_TAG, message, error);
    }

    public static void e2(String message, Throwable error) {
        Log.e(LOG_TAG, message, error);
    }

    public static void X1(String message, Throwable error) {
        Log.e(LOG_TAG, message, error);
    }
}
