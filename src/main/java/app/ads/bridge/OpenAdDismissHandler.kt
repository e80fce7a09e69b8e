/*
 * Handles the result code once an app-open ad finishes. It calls the current activity's completion
 * hook and starts loading the next app-open ad; if that load fails, ShowOpenAdOnUiTask runs.
 */
package app.ads.bridge

import callbacks.OnCompleteShowOpenAd
import com.ads.appAds.Ads.AdsController

class OpenAdDismissHandler(
    private val controller: AdsController
) : (Any?) -> Unit {

    override fun invoke(dismissed: Any?) {
        // Any code other than -1 resets loadAttempts to 2. ShowOpenAdTask decrements before it
        // checks, so its next run leaves 1 and skips, and the run after that leaves 0 and may
        // show. A non-Number argument throws ClassCastException.
        if ((dismissed as Number).toInt() != -1) {
            AdsController.loadAttempts = 2
        }

        val currentActivity = AdsController.currentActivity
        if (currentActivity is OnCompleteShowOpenAd) {
            (currentActivity as OnCompleteShowOpenAd).onComplete()
        }

        val showTask = ShowOpenAdOnUiTask(controller)
        controller.mobileAdsInitializer.loadAd(OpenAdChainedCallback(showTask))
    }
}
