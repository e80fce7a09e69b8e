/*
 * One click handler class serves three screens, chosen by mode. On the home screen it handles the
 * store, rating, sharing and about actions. On the game screens it routes a cell tap to the online
 * or single-player helpers.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog

import tic.tac.toe.Activities.OnlineModeActivity
import tic.tac.toe.Activities.SingleModeActivity
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

// mode 0: the home screen's cards, by view id; 1: online game (cell 3), else: single-player game (cell 6)
class ButtonClickListener(val owner: AdActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Built from this app's package name on every mode 0 tap; both the rate card and
                // the share card use it.
                val details = owner.getString(R.string.store_details, owner.packageName)
                // A view id outside these four cards does nothing.
                when (view?.id) {
                    R.id.card_my_apps -> owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(owner.getString(R.string.store_my_apps))))
                    R.id.card_rate_app -> owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(details)))
                    R.id.card_share_app -> {
                        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, owner.getString(R.string.share_text, details))
                        // Wrapped in a chooser so the user picks the sharing app each time.
                        owner.startActivity(Intent.createChooser(share, owner.getString(R.string.share_app)))
                    }
                    R.id.card_about_app -> {
                        // versionName comes from the installed package's info and fills the
                        // version string of the about dialog.
                        val version = owner.packageManager.getPackageInfo(owner.packageName, 0).versionName
                        AlertDialog.Builder(owner).setTitle(R.string.app_name)
                            .setMessage(owner.getString(R.string.version, version)).show()
                    }
                }
            }
            1 -> {
                // owner must be an OnlineModeActivity in mode 1, or this cast throws
                // ClassCastException.
                val activity = owner as OnlineModeActivity
                playOnlineCell(activity, view, 3)
            }
            else -> {
                val activity = owner as SingleModeActivity
                markSingleCell(activity, activity.cellImage6, 6)
            }
        }
    }
}
