/*
 * Initializes Unity Ads on each construction with test mode off. It keeps two load flags that the
 * listeners set and the loaders read, and a shared instance can be kept in the companion object.
 */
package app.ads.bridge

import android.app.Activity
import com.unity3d.ads.UnityAds

/**
 * Manages Unity Ads lifecycle.
 */
class UnityAdsManager(
    var activity: Activity
) {

    init {
        UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", false)
    }

    var isAdLoaded = false
    var isRewardedLoaded = false

    companion object {
        var instance: UnityAdsManager? = null
    }
}
