/*
 * Posts an ActivityCallbackRunner to the UI thread of the controller's activity each time it is
 * invoked.
 */
package app.ads.bridge

import com.ads.appAds.Ads.AdsController

class ShowOpenAdOnUiTask(
    private val controller: AdsController
) : () -> Unit {

    override fun invoke() {
        controller.activity.runOnUiThread(ActivityCallbackRunner())
    }
}
