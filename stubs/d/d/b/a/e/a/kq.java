/* Stand-in for the Google Mobile Ads SDK's converter of a request into what a load takes. */
package d.d.b.a.e.a;

import android.content.Context;

public class kq {

    public static final kq a = new kq();

    /** The request as a load takes it; the stand-in takes it as it is. */
    public zt a(Context context, zt request) {
        return request;
    }
}
