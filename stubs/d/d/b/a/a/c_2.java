/* Stand-in for the Google Mobile Ads SDK's AdListener. */
package d.d.b.a.a;

public abstract class c_2 {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(m error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
