package app.ads.bridge

import com.ads.appAds.Ads.AdsController
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

/**
 * Unity Ads load listener.
 * Records the load state and notifies the listener when loading fails.
 */
class UnityAdsLoadCallback(
    val adState: UnityAdsManager,
    val loadListener: (() -> Unit)?
) : IUnityAdsLoadListener {

    override fun onUnityAdsAdLoaded(placementId: String?) {
        adState.isRewardedLoaded = true
        // Reads the controller singleton; the value itself is not used.
        AdsController.instance
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        // Cleared so an earlier success is not reported after this failure.
        adState.isRewardedLoaded = false
        // Only failure notifies the listener; success just sets the flag.
        loadListener?.invoke()
    }
}
