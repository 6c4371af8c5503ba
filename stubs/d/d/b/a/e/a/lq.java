/* Stand-in for the Google Mobile Ads SDK's ad size of an app-open ad. */
package d.d.b.a.e.a;

public class lq {

    public static lq b() {
        return new lq();
    }
}
