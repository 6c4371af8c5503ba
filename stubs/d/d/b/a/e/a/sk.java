/* Stand-in for the Google Mobile Ads SDK's wrapper of an app-open load callback. */
package d.d.b.a.e.a;

import d.d.b.a.a.u.a_2;

public class sk {

    final a_2.a_3 a;
    final String b;

    public sk(a_2.a_3 loadCallback, String adUnitId) {
        this.a = loadCallback;
        this.b = adUnitId;
    }
}
