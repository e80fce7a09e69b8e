/*
 * Tracks the full-screen lifecycle of an app-open ad and reports the result through the listener:
 * 1 after dismissal and -1 when showing fails. In AdsController.lazyMap, keyed by the activity's
 * class name, it records whether an ad is currently showing over that activity.
 */
package app.ads.bridge

import android.app.Activity
import android.util.Log
import callbacks.OnCompleteShowOpenAd
import com.ads.appAds.Ads.AdsController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenShowCallback(
    private val openAdManager: AppOpenAdManager,
    private val resultCallback: AdsController.ErrorListener?
) : FullScreenContentCallback() {

    /**
     * Captured once at construction, so all three events write the same lazyMap key even if the
     * current activity changes later.
     */
    private val activity: Activity = AdsController.currentActivity ?: openAdManager.activity

    override fun onAdDismissedFullScreenContent() {
        val currentActivity = AdsController.currentActivity
        if (currentActivity != null && currentActivity is OnCompleteShowOpenAd) {
            currentActivity.onComplete()
            // Cleared after the hook runs, so a later dismissal does not notify the same activity
            // again.
            AdsController.currentActivity = null
        }
        AdsController.lazyMap.value[activity.javaClass.name] = false
        resultCallback?.onError(1)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("sam_open_ad", "field to show in screen ${adError.message}")
        AdsController.lazyMap.value[activity.javaClass.name] = false
        resultCallback?.onError(-1)
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("sam_count", activity::class.java.name)
        AdsController.lazyMap.value[activity.javaClass.name] = true
        // The shown ad is single-use. The reference is dropped first, because loadAd returns early
        // while the old ad still counts as available, and a replacement load then starts.
        openAdManager.openAd = null
        openAdManager.loadAd(null)
    }
}
