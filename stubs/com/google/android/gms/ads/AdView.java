// Stand-in for Google Mobile Ads' AdView, not the real SDK: a banner view whose load reports to its
// AdListener on the main looper (a failure while MobileAds.failLoads is set).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the result arrives, so it may be set after this call. */
    public void loadAd(AdRequest request) {
        // Nothing checks that the size and unit id are set, unlike the real AdView, which throws
        // IllegalStateException when they are not.
        boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (fail) {
                adListener.onAdFailedToLoad(new LoadAdError("No fill."));
            } else {
                adListener.onAdLoaded();
            }
        });
    }
}
