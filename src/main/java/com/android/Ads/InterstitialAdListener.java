/*
 * Callback contract with two events: ad failed to load, ad closed.
 */
package com.android.Ads;

public interface InterstitialAdListener {

  void onAdFailedToLoad();
  void onAdClosed();

}
