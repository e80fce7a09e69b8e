/*
 * Home screen where the player picks a game mode or opens one of the info cards. All three mode
 * buttons route to one onClick. Its body is the block handed to showInterstitialAd, and it either
 * opens the chosen mode's activity or shows the name dialog when no name is saved. The four cards
 * share one lazily built listener, and the greeting shows the saved name.
 */
package tic.tac.toe.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.dialog.InputNameDialog
import app.ui.AdActivity
import app.ui.ButtonClickListener
import app.ui.ModeClickListener
import com.unity3d.ads.R as AdsR
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

class GameTypeActivity : AdActivity(), View.OnClickListener {
    fun updateGreeting(){
        // The view id comes from the ads library's R class. With no saved name the text is the
        // hello string, a space, USER and a comma.
        findViewById<TextView>(AdsR.id.text).text = "${getString(R.string.hello)} ${getSavedName() ?: "USER"},"
    }

    override fun onClick(view: View) = showInterstitialAd {
        if(getSavedName() != null){
            // Buttons are matched by view identity. Single and multi are checked explicitly, and
            // any other view, here the local button, falls through to OfflineModeActivity.
            val clazz = when{
                view == findViewById<AppCompatButton>(R.id.singlePlayerBtn) -> SingleModeActivity::class.java
                view == findViewById<AppCompatButton>(R.id.multiPlayerBtn) -> OnlineModeActivity::class.java
                else -> OfflineModeActivity::class.java
            }

            startActivity(Intent(this, clazz))
        }
        else InputNameDialog().show(supportFragmentManager, null)
    }

    /**
     * Built on first access in onCreate; the same instance serves all four cards.
     */
    private val clickListeners by lazy { ButtonClickListener(this, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_type)

        // Handle inset
        applyWindowInsets()

        // Find the buttons
        val singleBtn = findViewById<AppCompatButton>(R.id.singlePlayerBtn)
        val multiPlayerBtn = findViewById<AppCompatButton>(R.id.multiPlayerBtn)
        val localMode = findViewById<AppCompatButton>(R.id.localModeBtn)

        // Set click listener to the buttons
        singleBtn.setOnClickListener(this)
        multiPlayerBtn.setOnClickListener(this)
        localMode.setOnClickListener(this)

        // Set onclick listeners
        findViewById<View>(R.id.card_my_apps).setOnClickListener(clickListeners)
        findViewById<View>(R.id.card_about_app).setOnClickListener(clickListeners)
        findViewById<View>(R.id.card_rate_app).setOnClickListener(clickListeners)
        findViewById<View>(R.id.card_share_app).setOnClickListener(clickListeners)

        findViewById<TextView>(AdsR.id.text).setOnClickListener(ModeClickListener(this, 0))

        updateGreeting()
    }


}
