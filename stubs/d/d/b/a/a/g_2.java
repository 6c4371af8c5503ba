/* Stand-in for the Google Mobile Ads SDK's AdSize, only the size the app's banner asks for. */
package d.d.b.a.a;

public class g_2 {

    public static final g_2 h = new g_2();
}
