/*
 * Forwards a tap on cell 1 of the single-player board to markSingleCell; target must be a
 * SingleModeActivity or the cast throws.
 */
package click

import android.view.View

import app.ui.markSingleCell
import tic.tac.toe.Activities.SingleModeActivity

// mode 2: single-player game (cell 1)
class ClickImage1Listener(val mode: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = target as SingleModeActivity
        markSingleCell(activity, activity.cellImage1, 1)
    }
}
