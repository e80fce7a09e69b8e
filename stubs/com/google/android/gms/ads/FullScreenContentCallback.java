// Stand-in for Google Mobile Ads' FullScreenContentCallback, not the real SDK: what a shown
// full-screen ad reports.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    /** A show: shown, impression, then dismissed, posted on the main looper. */
    public static void show(FullScreenContentCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            // Dismissal is reported at once here, while a real ad reports it only when the user
            // closes the ad.
            callback.onAdDismissedFullScreenContent();
        });
    }
}
