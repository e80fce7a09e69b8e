/*
 * Clears the manager's isLoadingRewarded flag on either outcome and stores the loaded ad on
 * success. The optional callback runs only when loading fails, which lets the caller chain a
 * fallback.
 */
package app.ads.bridge

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    private val openAdManager: AppOpenAdManager,
    private val callback: (() -> Unit)?
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        openAdManager.isLoadingRewarded = false
        openAdManager.rewardedAd = rewardedAd
    }

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        openAdManager.isLoadingRewarded = false
        callback?.invoke()
    }
}
