// Stand-in for Google Mobile Ads' InitializationStatus, not the real SDK: the (empty) result of
// MobileAds.initialize.
package com.google.android.gms.ads.initialization;

/**
 * There is no getAdapterStatusMap here, unlike the real interface.
 */
public interface InitializationStatus {
}
