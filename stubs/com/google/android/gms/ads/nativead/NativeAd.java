// Stand-in for Google Mobile Ads' NativeAd, not the real SDK: a loaded native ad, handed to an
// OnNativeAdLoadedListener by AdLoader.
package com.google.android.gms.ads.nativead;

/**
 * Has no asset getters such as getHeadline, unlike the real NativeAd.
 */
public final class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
