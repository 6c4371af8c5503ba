/* Stand-in for the Google Mobile Ads SDK's request builder internals: the test device ids. */
package d.d.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class yt {

    public final Set<String> d = new HashSet<>();
}
