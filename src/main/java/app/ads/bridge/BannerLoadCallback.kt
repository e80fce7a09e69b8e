/*
 * Banner listener that reacts only to a failed load by running the given callback; a successful
 * load is ignored.
 */
package app.ads.bridge

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerLoadCallback(
    private val onDone: () -> Unit
) : AdListener() {
    override fun onAdFailedToLoad(loadError: LoadAdError) {
        onDone()
    }
}
