/*
 * A function object whose invoke does nothing, passed where a callback is required but no action
 * is wanted.
 */
package app.ads.bridge

import com.ads.appAds.Ads.AdsController

class EmptyCallback(dismissListener: AdsController.DismissListener?) : () -> Unit {
    override fun invoke() {}
}
