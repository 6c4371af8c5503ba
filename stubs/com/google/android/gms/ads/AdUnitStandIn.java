/*
 * Part of the Google Mobile Ads stand-in, not of the SDK: the loads and shows of an ad unit, with
 * no network. A load answers on the main looper, with an ad when the ad unit id is non-empty, else
 * with a LoadAdError; a full-screen show reports shown, then dismissed, both posted on the main
 * looper.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdUnitStandIn {

    private boolean loading;

    public void load(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adUnitId != null && !adUnitId.isEmpty()) {
                onLoaded.run();
            } else {
                onFailed.accept(new LoadAdError(1, "Invalid request: the ad unit id is empty."));
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    /** Shows a full-screen ad: nothing is drawn; the callback, when there is one, hears of it. */
    public static void show(FullScreenContentCallback callback) {
        if (callback == null) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(callback::onAdShowedFullScreenContent);
        mainHandler.post(callback::onAdDismissedFullScreenContent);
    }
}
