/* Stand-in for the Google Mobile Ads SDK's AdSize, only the size the app's banner asks for (under the app's name for it). */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize h = new AdSize();
}
