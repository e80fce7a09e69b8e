/*
 * Routes a tap on board cell 8 to the helper for whichever game screen target is, as chosen by
 * mode.
 */
package app.handlers

import android.view.View

import app.ui.markOfflineCell
import app.ui.playOnlineCell
import tic.tac.toe.Activities.OfflineModeActivity
import tic.tac.toe.Activities.OnlineModeActivity

// mode 2: offline game (cell 8), else: online game (cell 8)
class TileEightClickListener(val mode: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            2 -> {
                // target must be an OfflineModeActivity in this branch, otherwise the cast throws
                // ClassCastException.
                val activity = target as OfflineModeActivity
                markOfflineCell(activity, activity.image8, 8)
            }
            else -> playOnlineCell(target as OnlineModeActivity, view, 8)
        }
    }
}
