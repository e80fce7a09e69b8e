/*
 * Drives AdsController through a Robolectric AdActivity, using the MobileAds and UnityAds
 * failLoads flags to make their loads fail. reset clears the controller's static state and the
 * failure flags before each test, because static fields outlive an activity and would carry over
 * between tests. start builds the activity and idles the main looper so that initialisation and
 * the first loads finish. The tests then check interstitial, open, banner and native ads, the try
 * counter kept in the SHARED_NAME preferences, and the fallback to UnityAds when MobileAds fails.
 */
package com.ads.appAds.Ads

import android.widget.FrameLayout
import app.ui.AdActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.unity3d.ads.UnityAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

@RunWith(RobolectricTestRunner::class)
class AdsControllerTest {
    private lateinit var screen: ActivityController<AdActivity>
    private val activity get() = screen.get()
    /**
     * reset sets instance to null, so reading this before start throws.
     */
    private val controller get() = AdsController.instance!!
    private val manager get() = controller.mobileAdsInitializer
    private fun prefs() = activity.getSharedPreferences("SHARED_NAME", 0)
    /**
     * The default -9 tells a counter that was never written apart from a stored 0.
     */
    private fun tries() = prefs().getInt(activity.countTryShowKey, -9)

    @Before
    fun reset() {
        AdsController.instance = null
        AdsController.loading = false
        AdsController.loadAttempts = 2
        AdsController.lazyMap.value.clear()
        MobileAds.failLoads = false
        UnityAds.failLoads = false
        // Each test starts from "false" and sets another value when the outcome it checks needs
        // one.
        m6.b_2.reported = "false"
    }

    /** Starts a screen as the app does; the looper delivers the init, consent and first loads. */
    private fun start() {
        screen = Robolectric.buildActivity(AdActivity::class.java).setup()
        idleMainLooper()
    }

    @Test
    fun initSavesConsentFlagAndPreloads() {
        m6.b_2.reported = "TRUE"
        start()
        assertTrue(prefs().getBoolean("enableAnotherAds", false))
        assertNotNull(manager.interstitialAd)
        assertNotNull(manager.rewardedAd)
        assertFalse(manager.isLoading || manager.isLoadingRewarded)
    }

    @Test
    fun interstitialIsShownDroppedAndResetsCounter() {
        start()
        val shown = manager.interstitialAd
        var done = false
        // The callback waits for the ad to be dismissed. Right after the call it has not run, and
        // the counter stands at 1.
        activity.showInterstitialAd { done = true }
        assertFalse(done)
        assertEquals(1, tries())
        // Idling lets the shown ad be dismissed, which runs the callback and stores 0 in the
        // counter.
        idleMainLooper()
        assertTrue(done)
        assertEquals(0, tries())
        assertFalse(AdsController.loading)
        // The shown ad is dropped and the dismissal preloads the next one.
        assertNotSame(shown, manager.interstitialAd)
        assertNotNull(manager.interstitialAd)
    }

    @Test
    fun failedLoadsRunCallbacksClearFlagsAndMinusOneKeepsCounter() {
        m6.b_2.reported = "true"
        MobileAds.failLoads = true
        UnityAds.failLoads = true
        start()
        assertFalse(manager.isLoading || manager.isLoadingRewarded)
        assertFalse(controller.unityManager.isAdLoaded || controller.unityManager.isRewardedLoaded)
        var done = false
        // Nothing loaded, so the callback runs at once, but the counter is still raised to 1 and
        // not reset.
        activity.showInterstitialAd { done = true }
        assertTrue(done)
        assertEquals(1, tries())
        val container = FrameLayout(activity)
        var bannerFailed = false
        var nativeFailed = false
        controller.showBanner(container) { bannerFailed = true }
        controller.showNative(container) { nativeFailed = true }
        idleMainLooper()
        // Both requests report failure through their callbacks and add nothing to the container.
        assertTrue(bannerFailed && nativeFailed)
        assertEquals(0, container.childCount)
    }

    @Test
    fun unityIsTheFallbackWhenOtherNetworksAreOn() {
        m6.b_2.reported = "true"
        // Only MobileAds fails here, so UnityAds loads both its ads, and the interstitial is shown
        // and dismissed, resetting the counter to 0.
        MobileAds.failLoads = true
        start()
        assertTrue(controller.unityManager.isAdLoaded)
        assertTrue(controller.unityManager.isRewardedLoaded)
        var done = false
        activity.showInterstitialAd { done = true }
        idleMainLooper()
        assertTrue(done)
        assertEquals(0, tries())
    }

    @Test
    fun openAdShownOnResumeOnlyWhenAttemptsAreUsedUpAndNothingBlocks() {
        start()
        val loaded = manager.openAd
        assertNotNull(loaded)
        // Each of the next three resumes is blocked by one condition: loadAttempts is not 0, the
        // activity is marked true in lazyMap, or loading is set. The same open ad stays loaded
        // through all three.
        AdsController.loadAttempts = 5
        screen.pause().resume()
        AdsController.loadAttempts = 0
        AdsController.lazyMap.value[AdActivity::class.java.name] = true
        screen.pause().resume()
        AdsController.lazyMap.value.clear()
        AdsController.loading = true
        screen.pause().resume()
        idleMainLooper()
        assertSame(loaded, manager.openAd)
        // With nothing blocking, this resume shows the ad.
        AdsController.loading = false
        screen.pause().resume()
        idleMainLooper()
        // Shown: the ad is dropped and a fresh one loaded; dismissal clears the activity's mark.
        assertNotSame(loaded, manager.openAd)
        assertNotNull(manager.openAd)
        assertEquals(false, AdsController.lazyMap.value[AdActivity::class.java.name])
        // The dismissal restarts the count, so the next resume shows nothing.
        val next = manager.openAd
        screen.pause().resume()
        idleMainLooper()
        assertSame(next, manager.openAd)
    }

    @Test
    fun bannerAndNativeAdGoIntoTheirContainers() {
        start()
        val banner = FrameLayout(activity)
        val native = FrameLayout(activity)
        // The banner accepts a null failure callback.
        controller.showBanner(banner, null)
        controller.showNative(native) {}
        idleMainLooper()
        // The banner is an AdView placed first in its container. The native ad becomes a single
        // child holding the admob_native view, and the loaded native ad stays in the manager.
        assertTrue(banner.getChildAt(0) is AdView)
        assertEquals(1, native.childCount)
        assertNotNull(native.findViewById<android.view.View>(R.id.admob_native))
        assertNotNull(manager.nativeAd)
    }
}
