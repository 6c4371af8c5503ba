package d.a.b.a;

/**
 * String helpers.
 */
public class a_2 {

    /**
     * Joins the three strings in order.
     */
    public static String e(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * A builder that starts with s, for appending to it.
     */
    public static StringBuilder l(String s) {
        return new StringBuilder(s);
    }
}
