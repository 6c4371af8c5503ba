/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd and its OnNativeAdLoadedListener. A missing
 * asset is null.
 */
package d.d.b.a.a.c0;

import d.d.b.a.e.a.iu;

public abstract class b_2 {

    /** The advertiser. */
    public abstract String a();

    /** The body text. */
    public abstract String b();

    /** The call to action. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** The media content. */
    public abstract iu e();

    /** The price. */
    public abstract String f();

    /** The star rating. */
    public abstract Double g();

    /** The store. */
    public abstract String h();

    /** Stand-in for NativeAd.OnNativeAdLoadedListener. */
    public interface c_2 {
        void onNativeAdLoaded(b_2 nativeAd);
    }
}
