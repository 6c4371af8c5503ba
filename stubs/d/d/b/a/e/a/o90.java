/*
 * Stand-in for the Google Mobile Ads SDK's native ad: plain texts, no icon (c is null), no video, and
 * no price, store or star rating.
 */
package d.d.b.a.e.a;

import android.graphics.drawable.Drawable;

import d.d.b.a.a.c0.b_2;

public class o90 extends b_2 {

    /** The icon; the stand-in has none. */
    public final Image c = null;
    private final iu mediaContent = new iu();

    @Override
    public String a() {
        return "Test advertiser";
    }

    @Override
    public String b() {
        return "A stand-in ad: no ad network is reached.";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return "Test ad";
    }

    @Override
    public iu e() {
        return mediaContent;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    /** An image asset. */
    public static class Image {
        public Drawable b_4;
    }
}
