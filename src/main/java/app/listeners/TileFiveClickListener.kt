/*
 * Click handler whose mode chooses between marking cell 5 of the offline board and restarting from
 * the win dialog through RestartAction.
 */
package app.listeners

import android.view.View

import app.dialog.RestartAction
import app.dialog.WinDialog
import app.ui.markOfflineCell
import tic.tac.toe.Activities.OfflineModeActivity

// mode 2: offline game (cell 5), else: the result dialog's "play again"
class TileFiveClickListener(val mode: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            2 -> {
                // The cast fails with ClassCastException if target does not match the mode.
                val activity = target as OfflineModeActivity
                markOfflineCell(activity, activity.image5, 5)
            }
            else -> RestartAction(target as WinDialog)()
        }
    }
}
