/* Stand-in for the Google Mobile Ads SDK's AdError: a code and a message. */
package d.d.b.a.a;

public class a_2 {

    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
