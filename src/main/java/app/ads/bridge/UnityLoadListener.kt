/*
 * Updates the manager's isAdLoaded flag from Unity load results. On failure only, it also logs the
 * placement, the message and the error name, then runs the optional callback. It never changes
 * isRewardedLoaded.
 */
package app.ads.bridge

import android.util.Log
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class UnityLoadListener(
    private val manager: UnityAdsManager,
    private val callback: (() -> Unit)?
) : IUnityAdsLoadListener {

    override fun onUnityAdsAdLoaded(placementId: String?) {
        manager.isAdLoaded = true
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        manager.isAdLoaded = false
        Log.d("sam_load_ad", "$placementId - $message  ${error?.name}")
        callback?.invoke()
    }
}
