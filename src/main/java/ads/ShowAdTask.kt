/*
 * Deferred Runnable that replays a showAd call for the view group it stored.
 */
package ads

import android.view.ViewGroup

/** A show queued before the ads arrived; NativeAdLoader runs it once they are stored. */
class ShowAdTask(val loader: NativeAdLoader, val viewGroup: ViewGroup) : Runnable {
    override fun run() {
        loader.showAd(viewGroup)
    }
}
