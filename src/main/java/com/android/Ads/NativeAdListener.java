/*
 * Callbacks a native ad caller receives: load failure, close and click.
 */
package com.android.Ads;

public interface NativeAdListener {
    public void onAdFailedToLoad();
    public void onAdClosed();
    public void onAdClicked();
}
