/*
 * Loads app-open ads and holds the ad objects and load flags that the other loaders and callbacks
 * in this package read and write. loadAd does nothing while a fresh app-open ad is cached.
 * Otherwise it requests one, and on success stores it with a timestamp that isAdAvailable checks
 * against a four-hour window. The rewarded, interstitial and native fields are filled and cleared
 * by separate load and show callbacks. One shared instance can be kept in the companion object.
 */
package app.ads.bridge

import android.app.Activity
import com.ads.appAds.Ads.AdsController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.Date

class AppOpenAdManager(
    var activity: Activity
) {

    var isLoading = false
    private var loadTime: Long = 0
    var openAd: AppOpenAd? = null

    fun isAdAvailable(): Boolean {
        // Four hours in milliseconds (4 × 3,600,000 = 14,400,000). An ad loaded at time T counts
        // as available until just before T + 14,400,000.
        val cutoff = 4 * 3600000L
        return openAd != null && (Date().time - loadTime) < cutoff
    }

    fun loadAd(callback: (() -> Unit)?) {
        if (isAdAvailable()) return

        // Takes the application from the controller's current activity when there is one,
        // otherwise from the activity given at construction.
        val application = (AdsController.currentActivity ?: activity).application
        val adId: String = AdsController.openAdId

        val adRequest = AdRequest.Builder().build()

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                val currentActivity = AdsController.currentActivity
                (currentActivity as? AdsController.ShowListener)?.onShown()
                openAd = appOpenAd
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // The callback runs only on failure; a successful load never invokes it.
                callback?.invoke()
            }
        }

        AppOpenAd.load(application, adId, adRequest, loadCallback)
    }

    var isLoadingRewarded = false
    var rewardedAd: RewardedAd? = null
    var interstitialAd: InterstitialAd? = null
    var nativeAd: NativeAd? = null

    companion object {
        var instance: AppOpenAdManager? = null
    }

    /**
     * Adapts a lambda to ErrorListener by passing the integer code through unchanged as Any?.
     */
    class CallbackWrapper(val callback: (Any?) -> Unit) : AdsController.ErrorListener {
        override fun onError(code: Int) {
            callback(code)
        }
    }
}
