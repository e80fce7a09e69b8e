/*
 * Click handler reused on three screens by mode. On the home screen the greeting opens the name
 * dialog. The game modes forward cell taps to the online or single-player helpers.
 */
package app.ui

import android.view.View

import app.dialog.InputNameDialog
import tic.tac.toe.Activities.OnlineModeActivity
import tic.tac.toe.Activities.SingleModeActivity

// mode 0: greeting on the home screen (opens the name dialog), 1: online game (cell 2), else: single-player game (cell 5)
class ModeClickListener(val owner: AdActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Shown with no tag, on the host's fragment manager.
            0 -> InputNameDialog().show(owner.supportFragmentManager, null)
            1 -> {
                val activity = owner as OnlineModeActivity
                playOnlineCell(activity, view, 2)
            }
            else -> {
                val activity = owner as SingleModeActivity
                markSingleCell(activity, activity.cellImage5, 5)
            }
        }
    }
}
