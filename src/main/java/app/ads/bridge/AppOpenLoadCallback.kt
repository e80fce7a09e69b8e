/*
 * Load callback for an interstitial ad. It clears the manager's isLoading flag on either outcome,
 * stores the loaded ad in interstitialAd on success, and runs the optional callback only when
 * loading fails.
 */
package app.ads.bridge

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AppOpenLoadCallback(
    private val openAdManager: AppOpenAdManager,
    private val callback: (() -> Unit)?
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        openAdManager.isLoading = false
        openAdManager.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        openAdManager.isLoading = false
        callback?.invoke()
    }
}
