// Stand-in for Google Mobile Ads' AdListener, not the real SDK: load outcome of a banner or native
// ad.
package com.google.android.gms.ads;

/**
 * Only the load callbacks exist here; the real AdListener also has click, open, close and
 * impression callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
