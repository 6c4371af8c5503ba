/* Stand-in for the Google Mobile Ads SDK's media content of a native ad: no video. */
package d.d.b.a.e.a;

import d.d.b.a.a.r;

public class iu {

    private final r videoController = new r();

    /** The video controller. */
    public r a() {
        return videoController;
    }
}
