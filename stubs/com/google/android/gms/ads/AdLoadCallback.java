// Stand-in for Google Mobile Ads' AdLoadCallback, not the real SDK: the outcome of a full-screen ad
// load, delivered on the main looper by deliver().
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Posts the ad to the callback, or a no-fill error while MobileAds.failLoads is set. */
    public static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
        boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError("No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
