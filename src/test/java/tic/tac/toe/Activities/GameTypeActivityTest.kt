/*
 * Tests the home screen, GameTypeActivity, through Robolectric. home can store a name in the
 * SHARED_NAME preferences before building the activity, so the greeting and the mode buttons see
 * it when the activity is created. The name dialog is an InputNameDialog fragment looked up after
 * idling the main looper. Saving a non-empty name stores it and refreshes the greeting, and the
 * mode buttons need a saved name before they start a game screen. The cards start store, share and
 * about actions, and the content view takes the system-bar insets as padding.
 */
package tic.tac.toe.Activities

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.dialog.InputNameDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

@RunWith(RobolectricTestRunner::class)
class GameTypeActivityTest {
    private fun home(name: String? = null): GameTypeActivity {
        // commit writes synchronously, so the name is stored before setup reads it.
        if (name != null) RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_NAME", 0).edit().putString("name", name).commit()
        return Robolectric.buildActivity(GameTypeActivity::class.java).setup().get()
    }

    private fun greeting(activity: GameTypeActivity) = activity.findViewById<TextView>(com.unity3d.ads.R.id.text).text.toString()

    private fun nameDialog(activity: GameTypeActivity): InputNameDialog? {
        // Idling first lets pending fragment transactions run, so a dialog just shown or dismissed
        // shows up correctly in the fragment list.
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<InputNameDialog>().firstOrNull()
    }

    private fun click(activity: GameTypeActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Running delayed tasks as well means work the click posts has finished before the
        // assertions.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun homeGreetsUserWithoutSavedName() {
        // With no stored name the greeting falls back to USER.
        assertEquals("Hello USER,", greeting(home()))
    }

    @Test
    fun nameDialogSavesTheNameAndRefreshesTheGreeting() {
        val activity = home()
        click(activity, com.unity3d.ads.R.id.text)
        val view = nameDialog(activity)!!.requireView()
        val field = view.findViewById<EditText>(R.id.input_your_name)
        val save = view.findViewById<Button>(R.id.btn_save)
        // Opening the dialog focuses the field and shows the soft keyboard.
        assertTrue(field.hasFocus())
        assertTrue(shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager::class.java)).isSoftInputVisible)
        field.setText("Bob")
        assertTrue(save.isEnabled)
        // Deleting one of three characters leaves two, so save stays enabled; only an empty field
        // disables it.
        field.text.delete(2, 3)
        assertTrue(save.isEnabled)
        field.text.clear()
        assertFalse(save.isEnabled)
        field.text.append("Bob")
        save.performClick()
        // Saving dismisses the dialog, so no InputNameDialog remains after idling.
        assertNull(nameDialog(activity))
        assertEquals("Bob", activity.getSavedName())
        assertEquals("Hello Bob,", greeting(activity))
    }

    @Test
    fun nameDialogCancelsAndKeepsAnEmptyNameUnsaved() {
        val activity = home()
        click(activity, com.unity3d.ads.R.id.text)
        val view = nameDialog(activity)!!.requireView()
        // Save with an empty field stores nothing, and cancel then closes the dialog.
        view.findViewById<Button>(R.id.btn_save).performClick()
        assertNull(activity.getSavedName())
        view.findViewById<View>(R.id.btn_cancel).performClick()
        assertNull(nameDialog(activity))
    }

    @Test
    fun modeButtonsStartTheirGameAfterTheInterstitial() {
        val activity = home("Ann")
        for ((button, screen) in listOf(R.id.singlePlayerBtn to SingleModeActivity::class.java,
                R.id.multiPlayerBtn to OnlineModeActivity::class.java, R.id.localModeBtn to OfflineModeActivity::class.java)) {
            // nextStartedActivity takes one started intent off the queue per call, so each pass
            // checks only the activity its own click started.
            click(activity, button)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun modeButtonWithoutNameAsksForTheName() {
        val activity = home()
        // Without a name, the click starts nothing and opens the name dialog instead.
        click(activity, R.id.singlePlayerBtn)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(nameDialog(activity) != null)
    }

    @Test
    fun cardsOpenTheStoreShareAndAbout() {
        val activity = home()
        // The details link is a format string filled with the package name, and both rate and
        // share use it.
        val details = activity.getString(R.string.store_details, activity.packageName)
        click(activity, R.id.card_my_apps)
        assertEquals(activity.getString(R.string.store_my_apps), shadowOf(activity).nextStartedActivity.dataString)
        click(activity, R.id.card_rate_app)
        assertEquals(details, shadowOf(activity).nextStartedActivity.dataString)
        click(activity, R.id.card_share_app)
        // Share starts a chooser, and the wrapped intent in EXTRA_INTENT carries text containing
        // the details link.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(details))
        click(activity, R.id.card_about_app)
        // About shows an AlertDialog rather than an activity, and its message must contain "1.0".
        val about = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(about.findViewById<TextView>(android.R.id.message)!!.text.contains("1.0"))
    }

    @Test
    fun contentIsPaddedByTheSystemBars() {
        val content = home().findViewById<View>(android.R.id.content)
        // Insets of 1, 2, 3 and 4 for left, top, right and bottom must come back as the content
        // padding in the same order.
        val bars = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        ViewCompat.dispatchApplyWindowInsets(content, bars)
        assertEquals(listOf(1, 2, 3, 4), listOf(content.paddingLeft, content.paddingTop, content.paddingRight, content.paddingBottom))
    }
}
