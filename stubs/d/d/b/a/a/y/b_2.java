/* Stand-in for the Google Mobile Ads SDK's InitializationStatus; the app reads nothing from it. */
package d.d.b.a.a.y;

public class b_2 {
}
