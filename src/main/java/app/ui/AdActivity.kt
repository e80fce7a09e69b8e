/*
 * Shared base activity for the game screens. On each resume it registers itself as the ad
 * controller's current screen and triggers the app-open ad. It also offers system-bar padding, the
 * saved player name and an interstitial gate that counts attempts before it runs a callback.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.bridge.ShowOpenAdTask
import com.ads.appAds.Ads.AdsController

/**
 * Base of the game screens: insets, the saved player name, and the ads run through AdsController.
 */
open class AdActivity : AppCompatActivity() {
    /**
     * Preference key, in the SHARED_NAME file, for the running count of interstitial attempts.
     */
    @JvmField val countTryShowKey = "countTryShow"

    /** The ads run on the resumed screen; the app-open ad is tried on every resume. */
    override fun onResume() {
        super.onResume()
        // Set before start so that the controller's ad shows use this screen as their host.
        AdsController.currentActivity = this
        ShowOpenAdTask(AdsController.start(this)).run()
    }

    /** Pads the content view by the system bars. */
    fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /** The player name saved by the name dialog, null when none was saved. */
    fun getSavedName(): String? = getSharedPreferences("SHARED_NAME", MODE_PRIVATE).getString("name", null)

    /**
     * Counts the try, then shows the interstitial when one is loaded; AdDismissListener runs the
     * callback once it is dismissed, or at once (-1) when none can be shown.
     */
    fun showInterstitialAd(callback: () -> Unit) {
        val prefs = getSharedPreferences("SHARED_NAME", MODE_PRIVATE)
        // Read, add one, write back: the first call stores 1, and apply saves it in the
        // background.
        prefs.edit().putInt(countTryShowKey, prefs.getInt(countTryShowKey, 0) + 1).apply()
        val controller = AdsController.start(this)
        controller.showInterstitial(AdDismissListener(callback, controller, this))
    }
}
