/*
 * Central ad coordinator shared by all screens. On first use, start creates the single controller
 * and preloads an AdMob interstitial and a rewarded ad. On every call, start re-points the
 * controller and its two managers at the given activity. showInterstitial prefers the AdMob ad,
 * then a loaded Unity ad, and otherwise reports failure; banner and native ads load into a
 * container the caller supplies. The companion holds the process-wide state: the current activity,
 * the app-open flags for each activity class and the loading markers.
 */
package com.ads.appAds.Ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.ads.bridge.AdShowListener
import app.ads.bridge.AppOpenAdManager
import app.ads.bridge.AppOpenLoadCallback
import app.ads.bridge.BannerAdLoader
import app.ads.bridge.BannerLoadCallback
import app.ads.bridge.CallbackAdapter
import app.ads.bridge.NativeAdHolder
import app.ads.bridge.NoOpListener
import app.ads.bridge.OpenAdCallback
import app.ads.bridge.RewardedAdLoader
import app.ads.bridge.SaveConsentPreference
import app.ads.bridge.UnityAdsManager
import app.ads.bridge.UnityLoadListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.unity3d.ads.UnityAds
import kotlin.jvm.internal.Ref

/**
 * One per process (instance): initialises the ad SDKs and runs the ad flows of app.ads.bridge on
 * the screen last resumed (AdActivity.onResume).
 */
class AdsController(var activity: Activity) {
    /**
     * AdMob side: holds the loaded interstitial and the loading flag that preloadAds checks.
     */
    val mobileAdsInitializer = AppOpenAdManager(activity)
    /**
     * Unity side: its isAdLoaded flag marks a Unity interstitial that is ready to show.
     */
    val unityManager = UnityAdsManager(activity)

    init {
        // Runs once for each controller, and start reuses a single controller, so through start
        // the SDK is set up only once.
        MobileAds.initialize(activity, NoOpListener())
        // The consent status decides enableAnotherAds (the Unity fallback).
        m6.b_2.request(activity).addOnSuccessListener(CallbackAdapter(SaveConsentPreference(this)))
    }

    /** Shows the loaded interstitial, else the loaded Unity one, else reports -1 at once. */
    fun showInterstitial(listener: ErrorListener) {
        val manager = mobileAdsInitializer
        // When no resumed screen is recorded, the controller's own activity hosts the ad.
        val host = currentActivity ?: activity
        val ad = manager.interstitialAd
        if (ad != null) {
            ad.fullScreenContentCallback = OpenAdCallback(listener, Ref.BooleanRef(), manager)
            ad.show(host)
        } else if (unityManager.isAdLoaded) {
            // Cleared before showing, so a second call cannot show the same Unity ad again.
            unityManager.isAdLoaded = false
            UnityAds.show(host, "Interstitial_Android", AdShowListener(listener))
        } else {
            // With nothing to show, the listener hears -1 immediately, so callers never wait on an
            // ad that is not there.
            listener.onError(-1)
        }
    }

    /** A banner into the container; callback runs when it fails to load. */
    fun showBanner(container: ViewGroup, callback: (() -> Unit)?) = BannerAdLoader(this, container, callback)()

    /** A native ad into the container; callback runs when it fails to load. */
    fun showNative(container: ViewGroup, callback: () -> Unit) {
        AdLoader.Builder(activity, nativeId)
            .forNativeAd(NativeAdHolder(mobileAdsInitializer, container))
            .withAdListener(BannerLoadCallback(callback))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Unity interstitial, tried when the AdMob one fails and other networks are enabled. */
    private fun loadUnityInterstitial() {
        // Read from the SHARED_NAME preferences and false when never stored, so no Unity load
        // happens until the flag is saved as true.
        val enabled = activity.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE).getBoolean("enableAnotherAds", false)
        // Skips loading while a Unity ad is already waiting.
        if (enabled && !unityManager.isAdLoaded) {
            UnityAds.load("Interstitial_Android", UnityLoadListener(unityManager, null))
        }
    }

    fun interface ErrorListener { fun onError(code: Int) }
    fun interface DismissListener { fun onDismissed() }
    fun interface ShowListener { fun onShown() }

    /**
     * isBlocked returns false for a null current activity or for a class missing from lazyMap;
     * only a stored true blocks.
     */
    object Initializer {
        /** Blocked while an app-open ad is on screen for the current activity. */
        @JvmStatic
        fun isBlocked(): Boolean = currentActivity?.let { lazyMap.value[it.javaClass.name] } == true
    }

    companion object {
        const val openAdId = "YOUR_ADMOB_APP_OPEN_ID"
        const val interstitialId = "YOUR_ADMOB_INTERSTITIAL_ID"
        const val bannerId = "YOUR_ADMOB_BANNER_ID"
        const val rewardedId = "YOUR_ADMOB_REWARDED_ID"
        const val nativeId = "YOUR_ADMOB_NATIVE_ID"

        @JvmField var instance: AdsController? = null
        @JvmField var currentActivity: Activity? = null
        /** True while a full-screen ad is on screen. */
        @JvmField var loading = false
        /** Per activity class: whether an app-open ad is showing on it. */
        @JvmField val lazyMap: Lazy<MutableMap<String, Boolean>> = lazy { HashMap() }
        /** Resumes left before the app-open ad may show (the launch resume does not count). */
        @JvmField var loadAttempts = 2
        @JvmField var resumeEnabled = true

        /** The controller, created (and the first ads preloaded) on the first call. */
        @JvmStatic
        fun start(activity: Activity): AdsController {
            // The first call builds the controller and preloads ads; later calls reuse it,
            // whatever activity they pass.
            val controller = instance ?: AdsController(activity).also { instance = it; preloadAds(it) }
            // The latest caller becomes the context for later loads and shows.
            controller.activity = activity
            controller.mobileAdsInitializer.activity = activity
            controller.unityManager.activity = activity
            return controller
        }

        /** Loads an interstitial (Unity as fallback) and a rewarded ad, unless held or loading. */
        @JvmStatic
        fun preloadAds(controller: AdsController) {
            val manager = controller.mobileAdsInitializer
            // Only one AdMob load runs at a time: it is skipped while an ad is held or a load is
            // running, and the flag is set before the request starts.
            if (manager.interstitialAd == null && !manager.isLoading) {
                manager.isLoading = true
                InterstitialAd.load(controller.activity, interstitialId, AdRequest.Builder().build(),
                    AppOpenLoadCallback(manager) { controller.loadUnityInterstitial() })
            }
            // Runs on every preload, independent of the interstitial guard.
            RewardedAdLoader(controller)()
        }
    }
}
