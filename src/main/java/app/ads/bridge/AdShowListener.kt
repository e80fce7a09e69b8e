/*
 * Relays Unity Ads show events to an optional error listener as integer codes: -1 when showing
 * fails and 1 when the ad completes. It also sets the shared AdsController.loading flag when a
 * show starts and clears it on completion, so other code can tell an ad is on screen.
 */
package app.ads.bridge

import com.ads.appAds.Ads.AdsController
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class AdShowListener(
    private val errorListener: AdsController.ErrorListener?
) : IUnityAdsShowListener {

    override fun onUnityAdsShowFailure(
        adUnitId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        errorListener?.onError(-1)
    }

    override fun onUnityAdsShowStart(adUnitId: String?) {
        AdsController.loading = true
    }

    override fun onUnityAdsShowClick(adUnitId: String?) {}

    override fun onUnityAdsShowComplete(
        adUnitId: String?,
        showCompletionState: UnityAds.UnityAdsShowCompletionState?
    ) {
        AdsController.loading = false
        errorListener?.onError(1)
    }
}
