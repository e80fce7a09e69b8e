/*
 * Starts a Google Mobile Ads rewarded load unless a rewarded ad is already stored, Unity already
 * has one loaded, or a load is in progress. isLoadingRewarded is set before the request and
 * cleared by RewardedLoadCallback. On failure the chain runs LoadRewardedAdTask, which may try
 * Unity Ads, and then ShowRewardedTask.
 */
package app.ads.bridge

import com.ads.appAds.Ads.AdsController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdLoader(
    private val controller: AdsController
) : () -> Unit {

    override fun invoke() {
        val controller = controller
        val emptyCallback = EmptyCallback(null)

        val existingAd = controller.mobileAdsInitializer.rewardedAd
        if (existingAd != null ||
            controller.unityManager.isRewardedLoaded ||
            controller.mobileAdsInitializer.isLoadingRewarded
        ) {
            controller.mobileAdsInitializer.isLoadingRewarded
        } else {
            // Built first so the failure chain is ready: a failed load runs LoadRewardedAdTask,
            // whose fallback runs this task.
            val showTask = ShowRewardedTask(controller, emptyCallback, null)
            val loader = controller.mobileAdsInitializer
            val loadTask = LoadRewardedAdTask(controller, showTask)

            if (loader.rewardedAd == null) {
                // Set before the request, so a second invoke while it is pending hits the
                // in-progress check and sends no duplicate request.
                loader.isLoadingRewarded = true
                val adRequest = AdRequest.Builder().build()
                RewardedAd.load(
                    loader.activity,
                    AdsController.rewardedId,
                    adRequest,
                    RewardedLoadCallback(loader, loadTask)
                )
            }
        }
    }
}
