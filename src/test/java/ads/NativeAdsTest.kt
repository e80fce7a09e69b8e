/*
 * Robolectric tests for the house-ad feature. They cover loading and filtering the Firestore ads,
 * choosing the document by locale, rotating ads across shows, video playback with mute and image
 * fallback, click counting, and ads inside the game dialogs. Every test starts from seed, which
 * resets the loader singleton and repository, clears the database and writes fresh ad documents.
 * The helpers idle the main looper so that Firebase callbacks run before the assertions.
 */
package ads

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.dialog.InputNameDialog
import app.dialog.WinDialog
import com.anas_mugally_myads.MyAppAdsVideoView
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NativeAdsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The default locale is shared across the JVM, so it is saved here and restored after each
     * test.
     */
    private val locale = Locale.getDefault()

    /**
     * Pairs passed later override earlier keys: ad("Own", "urlApp" to x) replaces the default
     * link.
     */
    private fun ad(name: String, vararg extra: Pair<String, Any>) = mapOf("nameApp" to name,
        "decApp" to "About $name", "urlApp" to "https://ads.example/$name", "urlImageApp" to "",
        "urlVideoApp" to "", "btnOpText" to "Get $name") + extra

    @Before
    fun seed() {
        Locale.setDefault(Locale.ENGLISH)
        NativeAdLoader.instance = null
        NativeAdLoader.repository = AdsRepository()
        FirebaseDatabase.reset()
        val ads = FirebaseFirestore.getInstance().collection("ads")
        // The entries exercise each filter: a disabled ad, an enabled flag given as the string
        // "true", an ad linking to this app itself, and the non-numeric id "x".
        ads.document("en").set(mapOf("1" to ad("One"), "3" to ad("Off", "isEnabled" to false),
            "5" to ad("Five", "isEnabled" to "true", "urlVideoApp" to "https://ads.example/5.mp4"),
            "9" to ad("Own", "urlApp" to "market://details?id=${app.packageName}"), "x" to ad("Bad")))
        ads.document("ar").set(mapOf("2" to ad("Arabic")))
        ShadowLooper.idleMainLooper()
    }

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun load(): List<String>? {
        val repository = AdsRepository()
        // A fresh repository, separate from the one seed installs on NativeAdLoader.
        repository.load(app, null)
        ShadowLooper.idleMainLooper()
        return repository.ads?.map { it.name }
    }

    private fun shown(activity: FragmentActivity): ViewGroup {
        val box = FrameLayout(activity)
        NativeAdLoader(activity).showAd(box)
        ShadowLooper.idleMainLooper()
        return box
    }

    private fun title(box: View) = box.findViewById<TextView>(R.id.text_title_ad).text.toString()

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun loadKeepsEnabledAdsOfOtherAppsHighestIdFirstAndSkipsUnparsableIds() {
        // Of the ids 1, 3, 5, 9 and x, only 5 and 1 remain, ordered by id from highest to lowest.
        assertEquals(listOf("Five", "One"), load())
    }

    @Test
    fun languagesWithoutTheirOwnDocumentReadEnglish() {
        // Arabic reads its own document, while French has none and falls back to English.
        Locale.setDefault(Locale.forLanguageTag("ar"))
        assertEquals(listOf("Arabic"), load())
        Locale.setDefault(Locale.FRENCH)
        assertEquals(listOf("Five", "One"), load())
        Locale.setDefault(Locale.forLanguageTag("sk"))
        assertNull(load()) // sk has its own document, here missing: no list
    }

    @Test
    fun showWaitsForTheAdsThenRotatesAcrossLaunchesAndWraps() {
        val activity = activity()
        val loader = NativeAdLoader(activity)
        val box = FrameLayout(activity)
        loader.showAd(box)
        // Before the looper runs, the ads are not stored yet, so the show is only queued.
        assertEquals(0, box.childCount)
        ShadowLooper.idleMainLooper()
        assertEquals("Five", title(box))
        assertEquals("About Five", box.findViewById<TextView>(R.id.text_description_ad).text.toString())
        assertEquals("Get Five", box.findViewById<TextView>(R.id.go_to_link).text.toString())
        // Five has a video URL but no cached file, so its image is shown instead.
        assertEquals(View.VISIBLE, box.findViewById<View>(R.id.ad_image_media).visibility)
        loader.showAd(box)
        assertEquals("One", title(box))
        NativeAdLoader(activity).showAd(box)
        // With two ads, the third show wraps back to the first, even from a new loader.
        assertEquals("Five", title(box))
    }

    @Test
    fun cachedVideoPlaysMutedWithASoundToggleAndFallsBackToTheImage() {
        val activity = activity()
        // The cached file carries the last segment of Five's video URL, so its video counts as
        // cached.
        File(activity.cacheDir, "5.mp4").writeText("video")
        val box = shown(activity)
        val video = box.findViewById<MyAppAdsVideoView>(R.id.ad_media)
        val image = box.findViewById<View>(R.id.ad_image_media)
        val mute = box.findViewById<ImageView>(R.id.mute_unmute_sound)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(video.visibility, image.visibility, mute.visibility))
        // Firing onPrepared by hand starts playback and reveals the mute button.
        shadowOf(video).onPreparedListener.onPrepared(MediaPlayer())
        assertEquals(View.VISIBLE, mute.visibility)
        mute.performClick()
        // The video starts muted, so one tap unmutes it and shows the sound-on icon.
        assertFalse(video.isMute)
        assertEquals(android.R.drawable.ic_lock_silent_mode_off, shadowOf(mute.drawable).createdFromResId)
        // A playback error swaps the video for the image.
        shadowOf(video).onErrorListener.onError(null, 1, 0)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(video.visibility, image.visibility))
    }

    @Test
    fun clickOpensTheLinkAndCountsFromOne() {
        val activity = activity()
        val box = shown(activity)
        // Clicks add up under this path, and seed's reset makes the first click read 1.
        val clicks = FirebaseDatabase.getInstance().getReference("TicTacToe/clicks/count")
        for (count in 1L..2L) {
            (if (count == 1L) box.findViewById(R.id.go_to_link) else box.getChildAt(0)).performClick()
            ShadowLooper.idleMainLooper()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, "https://ads.example/Five"), listOf(opened.action, opened.dataString))
            val task = clicks.get()
            ShadowLooper.idleMainLooper()
            assertEquals(count, task.result.value)
        }
    }

    @Test
    fun resultAndNameDialogsShowAnAd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val result = WinDialog("x")
        result.show(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        // Dialogs share the rotation: the first dialog gets Five and the next one gets One.
        assertEquals("Five", title(result.requireView().findViewById(R.id.ads_container)))
        val name = InputNameDialog()
        name.show(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        assertEquals("One", title(name.requireView().findViewById(R.id.ads_container)))
    }
}
