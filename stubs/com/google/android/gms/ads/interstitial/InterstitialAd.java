// Stand-in for Google Mobile Ads' InterstitialAd, not the real SDK: load delivers an ad on the main looper;
// show reports shown, impression, then dismissed to its FullScreenContentCallback.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // The context, unit id and request are ignored; the real load fetches an ad.
        AdLoadCallback.deliver(callback, new InterstitialAd());
    }
}
