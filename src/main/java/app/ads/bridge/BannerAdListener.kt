/*
 * Puts a loaded banner into its container, replacing any views already there, and runs the
 * optional completion callback when loading fails. The banner view is read from a shared reference
 * holder.
 */
package app.ads.bridge

import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

class BannerAdListener(
    private val onDone: (() -> Unit)?,
    private val container: ViewGroup,
    private val bannerRef: Ref.ObjectRef<AdView>
) : AdListener() {

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        onDone?.invoke()
    }

    override fun onAdLoaded() {
        container.removeAllViews()
        container.addView(bannerRef.element)
    }
}
