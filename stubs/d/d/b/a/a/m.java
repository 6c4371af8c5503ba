/* Stand-in for the Google Mobile Ads SDK's LoadAdError: the error of a load that gave no ad. */
package d.d.b.a.a;

public class m extends a_2 {

    public m(int code, String message) {
        super(code, message);
    }

    /** The response info; no request reaches a server, so there is none. */
    public Object c() {
        return null;
    }

    @Override
    public String toString() {
        return "LoadAdError code " + a + ": " + b;
    }
}
