/*
 * Saves a boolean taken from the consent status object under enableAnotherAds in the SHARED_NAME
 * preferences, which LoadRewardedAdTask later reads.
 */
package app.ads.bridge

import android.content.Context
import com.ads.appAds.Ads.AdsController

class SaveConsentPreference(
    private val controller: AdsController
) : (Any?) -> Unit {

    override fun invoke(consentStatus: Any?) {
        val status = consentStatus as m6.b_2
        try {
            val prefs = controller.activity
                .getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE)
            // toBoolean returns true only for the text "true", ignoring case, so any other value
            // is saved as false.
            val savedEnabled = status.a.i.value.toString().toBoolean()
            prefs.edit().putBoolean("enableAnotherAds", savedEnabled).apply()
        } catch (e: Exception) {}
    }
}
