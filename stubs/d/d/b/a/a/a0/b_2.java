/* Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback. */
package d.d.b.a.a.a0;

import d.d.b.a.a.m;

public abstract class b_2 {

    public void onAdLoaded(a_2 interstitialAd) {
    }

    public void onAdFailedToLoad(m loadAdError) {
    }
}
