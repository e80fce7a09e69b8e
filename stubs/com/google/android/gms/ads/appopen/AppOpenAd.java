// Stand-in for Google Mobile Ads' AppOpenAd, not the real SDK: load delivers an ad on the main looper;
// show reports shown, impression, then dismissed to its FullScreenContentCallback.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // The context, unit id and request are ignored, while the real load fetches an ad over the
        // network.
        AdLoadCallback.deliver(callback, new AppOpenAd());
    }
}
