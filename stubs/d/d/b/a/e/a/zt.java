/* Stand-in for the Google Mobile Ads SDK's built ad request; no server reads it. */
package d.d.b.a.e.a;

public class zt {

    public zt(yt builder) {
    }
}
