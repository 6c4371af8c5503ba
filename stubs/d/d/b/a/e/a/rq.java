/* Stand-in for the Google Mobile Ads SDK's app-open orientation. */
package d.d.b.a.e.a;

public class rq {

    private final int orientation;

    public rq(int orientation) {
        this.orientation = orientation;
    }
}
