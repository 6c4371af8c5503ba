/* Stand-in for the Google Mobile Ads SDK's holder of the client API. */
package d.d.b.a.e.a;

public class lr {

    public static final lr f = new lr();
    public final jr b = new jr();
}
