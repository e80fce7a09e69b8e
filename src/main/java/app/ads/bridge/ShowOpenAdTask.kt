/*
 * Decides on each run whether to show the cached app-open ad. It decrements the shared
 * loadAttempts counter. It shows only when an ad is available, AdsController.Initializer is not
 * blocking, no other ad is marked as loading, and the counter is zero or below. When no ad is
 * cached it starts a load instead. The branches that skip showing call the current activity's
 * completion hook so the activity can continue.
 */
package app.ads.bridge

import android.util.Log
import callbacks.OnCompleteShowOpenAd
import com.ads.appAds.Ads.AdsController

class ShowOpenAdTask(
    private val controller: AdsController
) : Runnable {

    override fun run() {
        // When resuming is disabled, the run stops at once: the counter is not decremented and the
        // completion hook is not called.
        if (!AdsController.resumeEnabled) return

        val controller = controller
        val onDismissHandler = OpenAdDismissHandler(controller)

        // The decrement happens before the check. Starting from 2, the first run leaves 1 and
        // skips, and the second leaves 0 and may show.
        AdsController.loadAttempts--
        Log.d("sam_count", AdsController.loadAttempts.toString())
        Log.d("sam_open_ad", "adscontroler1")

        if (controller.mobileAdsInitializer.isAdAvailable()) {
            Log.d("sam_open_ad", "adscontroler2")
            val isBlocked = AdsController.Initializer.isBlocked()
            if (!isBlocked && !AdsController.loading && AdsController.loadAttempts <= 0) {
                val loader = controller.mobileAdsInitializer
                Log.d("sam_open_ad", "request")
                if (loader.isAdAvailable()) {
                    Log.d("sam_open_ad", "avilable")
                    // The callback is attached before show, so a dismissal reaches
                    // OpenAdDismissHandler through CallbackWrapper.
                    loader.openAd!!.fullScreenContentCallback =
                        AppOpenShowCallback(loader, AppOpenAdManager.CallbackWrapper(onDismissHandler))

                    val openAd = loader.openAd
                    val activity = AdsController.currentActivity ?: loader.activity
                    openAd!!.show(activity)
                }
                // Rechecks availability after the show attempt; if no ad is available any more,
                // the activity's completion hook runs.
                if (!loader.isAdAvailable()) {
                    val currentActivity = AdsController.currentActivity
                    if (currentActivity is OnCompleteShowOpenAd) {
                        currentActivity.onComplete()
                    }
                }
            } else {
                val currentActivity = AdsController.currentActivity
                if (currentActivity is OnCompleteShowOpenAd) {
                    currentActivity.onComplete()
                }
            }
        } else {
            val showTask = ShowOpenAdOnUiTask(controller)
            // A successful load only stores the ad; a failed load runs ShowOpenAdOnUiTask.
            controller.mobileAdsInitializer.loadAd(OpenAdChainedCallback(showTask))
            val currentActivity = AdsController.currentActivity
            if (currentActivity is OnCompleteShowOpenAd) {
                currentActivity.onComplete()
            }
        }
    }
}
