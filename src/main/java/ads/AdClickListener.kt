/*
 * Handles a tap on a house ad by opening its link, then records the click through the loader.
 */
package ads

import android.content.Intent
import android.net.Uri
import android.view.View

/** Opens the ad's link and counts the click. */
class AdClickListener(val nativeView: View, val adsItem: AdItem, val loader: NativeAdLoader) : View.OnClickListener {
    override fun onClick(v: View?) {
        nativeView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adsItem.link)))
        // The click is counted only after startActivity returns, so a launch that throws records
        // nothing.
        loader.incrementCounter("clicks")
    }
}
