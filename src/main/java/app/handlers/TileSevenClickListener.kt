/*
 * Dual-purpose click handler: by mode, it either marks cell 7 on the offline board or dismisses
 * the name dialog held in target.
 */
package app.handlers

import android.view.View

import app.dialog.InputNameDialog
import app.ui.markOfflineCell
import tic.tac.toe.Activities.OfflineModeActivity

// mode 1: offline game (cell 7), else: the name dialog's cancel
class TileSevenClickListener(val mode: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                // A target of the wrong type for the mode throws ClassCastException at this cast.
                val activity = target as OfflineModeActivity
                markOfflineCell(activity, activity.image7, 7)
            }
            else -> (target as InputNameDialog).dismiss()
        }
    }
}
