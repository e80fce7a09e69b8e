/*
 * On each invoke, posts a DispatchRunnable built from 0, the given callback and null to the UI
 * thread of the controller's activity.
 */
package app.ads.bridge

import com.ads.appAds.Ads.AdsController

class ShowRewardedTask(
    private val controller: AdsController,
    private val callback: () -> Unit,
    dismissListener: AdsController.DismissListener?
) : () -> Unit {

    override fun invoke() {
        controller.activity.runOnUiThread(
            DispatchRunnable(0, callback, null)
        )
    }
}
