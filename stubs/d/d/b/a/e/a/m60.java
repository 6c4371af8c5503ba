/* Stand-in for the Google Mobile Ads SDK's mediation adapter creator; no adapters exist here. */
package d.d.b.a.e.a;

public class m60 {
}
