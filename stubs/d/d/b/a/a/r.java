/* Stand-in for the Google Mobile Ads SDK's VideoController: the stand-in's ads have no video. */
package d.d.b.a.a;

public class r {

    private a_2 callbacks;

    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    /** Sets the video lifecycle callbacks. */
    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Stand-in for VideoController.VideoLifecycleCallbacks. */
    public abstract static class a_2 {
        public void onVideoEnd() {
        }
    }
}
