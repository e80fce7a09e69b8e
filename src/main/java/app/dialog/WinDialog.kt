/*
 * Shows a bottom sheet with the result message given at construction, a new-match button, a close
 * button and a native ad. The ad setup matches the name dialog. Whichever dialog runs first
 * creates the shared loader and repository and starts loading. After that, each dialog points the
 * loader at its own activity and ad container.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.listeners.TileFiveClickListener
import app.ui.TileSixExitClickListener
import ads.NativeAdLoader
import ads.AdsRepository
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

class WinDialog(val message: String) : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.win_dialog_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val messageView = requireView().findViewById<TextView>(R.id.messageTV)
        val playAgain = requireView().findViewById<Button>(R.id.btn_new_match)
        val leaveGame = requireView().findViewById<Button>(R.id.btn_close)

        messageView.text = message
        playAgain.setOnClickListener(TileFiveClickListener(4, this))
        leaveGame.setOnClickListener(TileSixExitClickListener(2, this))

        // Create the shared ad loader on first use, then bind it to this activity
        val activity = requireActivity()
        if (NativeAdLoader.instance == null) {
            val loader = NativeAdLoader(activity)
            NativeAdLoader.instance = loader
            val repository = AdsRepository()
            NativeAdLoader.repository = repository
            repository.load(activity, loader)
        }
        // The branch above assigns instance whenever it was missing, so it is non-null by this
        // point.
        val adLoader = NativeAdLoader.instance!!
        // The loader may still hold an earlier activity, so it is rebound before showing the ad.
        adLoader.context = activity
        val adsContainer = requireView().findViewById<View>(R.id.ads_container)
        // Throws ClassCastException if ads_container is not a ViewGroup.
        adLoader.showAd(adsContainer as ViewGroup)
    }
}
