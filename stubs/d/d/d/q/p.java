/* Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder. */
package d.d.d.q;

public class p {

    private final long a;
    private final long b;

    public p(b_2 builder, Object unused) {
        this.a = builder.a;
        this.b = builder.b;
    }

    /** Stand-in for FirebaseRemoteConfigSettings.Builder: two fetch timings, in seconds. */
    public static class b_2 {
        public long a;
        public long b;
    }
}
