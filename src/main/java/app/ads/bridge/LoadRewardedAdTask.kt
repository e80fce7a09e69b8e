/*
 * Chooses the source of a rewarded ad from the enableAnotherAds preference, which defaults to
 * false. When the preference is off, the callback runs directly. When it is on, a Unity Ads
 * rewarded load starts, unless the Unity manager already reports a rewarded ad loaded, in which
 * case nothing happens.
 */
package app.ads.bridge

import android.content.Context
import com.ads.appAds.Ads.AdsController
import com.unity3d.ads.UnityAds

class LoadRewardedAdTask(
    private val controller: AdsController,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val prefs = controller.activity.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE)
        // SaveConsentPreference writes this same preferences file and key.
        if (!prefs.getBoolean("enableAnotherAds", false)) {
            callback()
        } else {
            val unity = controller.unityManager
            val onReady = callback
            if (!unity.isRewardedLoaded) {
                UnityAds.load(
                    "Rewarded_Android",
                    UnityAdsLoadCallback(unity, onReady)
                )
            }
        }
    }
}
