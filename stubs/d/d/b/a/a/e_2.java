/*
 * Stand-in for the Google Mobile Ads SDK's AdLoader (native ads) and its Builder: no network. A
 * load answers on the main looper with a native ad of plain texts when the ad unit id is non-empty,
 * else with a LoadAdError to the AdListener.
 */
package d.d.b.a.a;

import android.content.Context;
import android.os.RemoteException;

import d.d.b.a.a.c0.b_2;
import d.d.b.a.e.a.gs;
import d.d.b.a.e.a.kq;
import d.d.b.a.e.a.o90;
import d.d.b.a.e.a.xx;

public class e_2 {

    public final kq a;
    public final Context b_4;
    public final gs c;

    e_2(Context context, gs loader) {
        this.a = kq.a;
        this.b_4 = context;
        this.c = loader;
    }

    /** Whether a load is in progress. */
    public boolean a() {
        try {
            return c.B();
        } catch (RemoteException e) {
            return false;
        }
    }

    /** Stand-in for AdLoader.Builder. */
    public static class a_2 {

        public final Options b_4 = new Options();
        private final Context context;
        private final String adUnitId;
        private b_2.c_2 nativeAdListener;
        private c_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** Sets the listener that receives loaded native ads. */
        public a_2 b(b_2.c_2 listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /** Sets the AdListener, which hears of failed loads. */
        public a_2 c(c_2 listener) {
            this.adListener = listener;
            return this;
        }

        /** Builds the loader. */
        public e_2 a() {
            gs loader = new gs(adUnitId) {
                @Override
                protected void onAdLoaded() {
                    if (nativeAdListener != null) {
                        nativeAdListener.onNativeAdLoaded(new o90());
                    }
                }

                @Override
                protected void onAdFailedToLoad(m error) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(error);
                    }
                }
            };
            return new e_2(context, loader);
        }
    }

    /** The native ad options of a builder; the stand-in's ads have no images or video to apply them to. */
    public static class Options {
        public void s2(xx options) throws RemoteException {
        }
    }
}
