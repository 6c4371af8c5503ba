/* Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder; the request carries nothing. */
package d.d.b.a.a;

import d.d.b.a.e.a.yt;
import d.d.b.a.e.a.zt;

public class f_2 {

    public final zt a;

    public f_2(a_2 builder) {
        this.a = new zt(new yt());
    }

    /** Stand-in for AdRequest.Builder. */
    public static class a_2 {
    }
}
