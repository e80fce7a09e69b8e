// Part of the Google Mobile Ads stand-in, not the real SDK: what AppOpenAd and InterstitialAd share;
// show reports shown, impression, then dismissed to the FullScreenContentCallback.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        // The activity is ignored and nothing is drawn, whereas a real full-screen ad shows over
        // that activity.
        FullScreenContentCallback.show(fullScreenContentCallback);
    }
}
