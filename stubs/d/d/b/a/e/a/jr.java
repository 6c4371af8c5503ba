/* Stand-in for the Google Mobile Ads SDK's client API; the stand-in needs nothing from it. */
package d.d.b.a.e.a;

public class jr {
}
