// Stand-in for Google Mobile Ads' RewardedAd, not the real SDK: load delivers an ad on the main
// looper (the app only loads it).
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public final class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // The arguments are ignored, and the class has no show, unlike the real RewardedAd.
        AdLoadCallback.deliver(callback, new RewardedAd());
    }
}
