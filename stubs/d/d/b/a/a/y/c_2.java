/* Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener. */
package d.d.b.a.a.y;

public interface c_2 {
    void onInitializationComplete(b_2 initializationStatus);
}
