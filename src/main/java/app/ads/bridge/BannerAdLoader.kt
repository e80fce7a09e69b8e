/*
 * On each invoke, builds and loads an anchored banner ad using AdsController's banner unit id and
 * the activity held by the controller's mobileAdsInitializer. The size comes from a preset when
 * one is set, otherwise from the container width converted to dp. A BannerAdListener then adds the
 * view to the container on success or runs the wrapped callback on failure.
 */
package app.ads.bridge

import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import com.ads.appAds.Ads.AdsController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

class BannerAdLoader(
    private val controller: AdsController,
    private val container: ViewGroup,
    private val callback: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        Log.d("naitv_sam", "_admobe")
        Log.d("naitv_sam", "meta")

        Log.d("banner_sam", "admbe")
        val loader = controller.mobileAdsInitializer
        // Wraps the caller's callback, so the listener always gets a non-null function even when
        // callback is null.
        val onLoaded = CallbackInvoker(callback)

        val adView = AdView(loader.activity)
        val bannerRef = Ref.ObjectRef<AdView>()
        bannerRef.element = adView

        val adId = AdsController.bannerId
        adView.adUnitId = adId
        // The preset size is used; an adaptive size is computed only when it is missing.
        val adSize = e3.f_2.i ?: getAdSize(loader, container)
        adView.setAdSize(adSize)

        val request = AdRequest.Builder().build()
        adView.loadAd(request)
        adView.adListener = BannerAdListener(onLoaded, container, bannerRef)
    }

    private fun getAdSize(loader: AppOpenAdManager, container: ViewGroup): AdSize {
        val displayMetrics = DisplayMetrics()
        run {
            val act = loader.activity
            val wm = act.windowManager
            val display = wm.defaultDisplay
            display.getMetrics(displayMetrics)
        }
        val density = displayMetrics.density
        var containerWidth = container.width.toFloat()
        // A container that has not been laid out yet reports width 0, so the full screen width in
        // pixels is used instead.
        if (containerWidth == 0.0f) {
            containerWidth = displayMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp with truncation. For example, 1080 px at density 2.625 is 411.43,
        // which becomes 411 dp.
        val widthDp = (containerWidth / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(loader.activity, widthDp)
    }
}
