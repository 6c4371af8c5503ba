/* Stand-in for the Google Mobile Ads SDK's AppOpenAd and its AppOpenAdLoadCallback. */
package d.d.b.a.a.u;

import d.d.b.a.a.m;

public abstract class a_2 {

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class a_3 {

        public void onAdLoaded(a_2 ad) {
        }

        public void onAdFailedToLoad(m loadAdError) {
        }
    }
}
