/* Stand-in for the Google Mobile Ads SDK's call that creates the ad manager of an app-open ad unit. */
package d.d.b.a.e.a;

import android.content.Context;

public class ar {

    private final String adUnitId;

    public ar(jr clientApi, Context context, lq adSize, String adUnitId, m60 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Creates the ad manager. */
    public Object d(Context context, boolean remote) {
        return new gs(adUnitId);
    }
}
