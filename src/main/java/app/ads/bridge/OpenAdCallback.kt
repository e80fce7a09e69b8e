/*
 * Reports the outcome of a full-screen ad through the listener: 1 if it is dismissed after an
 * impression, 0 if dismissed without one, and -1 if showing fails. The impression flag is kept in
 * a BooleanRef supplied by the caller.
 */
package app.ads.bridge

import com.ads.appAds.Ads.AdsController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref

class OpenAdCallback(
    private val adsCallback: AdsController.ErrorListener?,
    private val adWatched: Ref.BooleanRef,
    private val openAdManager: AppOpenAdManager
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        AdsController.loading = false
        adsCallback?.onError(if (adWatched.element) 1 else 0)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adsCallback?.onError(-1)
    }

    override fun onAdImpression() {
        adWatched.element = true
    }

    override fun onAdShowedFullScreenContent() {
        AdsController.loading = true
        // Marks an ad as on screen and clears the stored interstitial, so the same ad object is
        // not shown twice.
        openAdManager.interstitialAd = null
    }
}
