/* Stand-in for the Google Mobile Ads SDK's LoadAdError: the error of a load that gave no ad. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The response info; no request reaches a server, so there is none. */
    public Object getResponseInfo() {
        return null;
    }

    @Override
    public String toString() {
        return "LoadAdError code " + getCode() + ": " + getMessage();
    }
}
