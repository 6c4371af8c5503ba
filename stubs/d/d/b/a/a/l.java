/* Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback. */
package d.d.b.a.a;

public abstract class l {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
