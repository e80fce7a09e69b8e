/*
 * Maps one tile tap to a move in the game chosen by mode: offline and single-player games mark the
 * cell via markCell, and the online game records it in the shared game data. owner must match the
 * mode's activity class.
 */
package app.ui

import android.view.View
import android.widget.ImageView

import tic.tac.toe.Activities.OfflineModeActivity
import tic.tac.toe.Activities.OnlineModeActivity
import tic.tac.toe.Activities.SingleModeActivity
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

// mode 0: offline game (cell 1), 1: online game (cell 4), else: single-player game (cell 7)
class TileOneClickListener(val owner: AdActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = owner as OfflineModeActivity

                if (activity.filledCells.contains("1")) return
                activity.markCell(activity.image1, 1, activity.currentPlayer)
            }
            1 -> {
                val activity = owner as OnlineModeActivity

                // A played box is ignored, and a free one is taken only when currentTurn is this
                // player.
                if (activity.playedBoxes.contains("4")) {
                } else if (activity.currentTurn == activity.playerId) {
                    (view as ImageView).setImageResource(R.drawable.ic_round_close_24)
                    // The turn key is playedBoxes.size+1, so a first move goes to
                    // turns/<gameKey>/1.
                    activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size+1).toString()).child("box_position").setValue("4")
                    activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size+1).toString()).child("player_id").setValue(activity.playerId)
                    activity.currentTurn = activity.opponentId
                }
            }
            else -> {
                val activity = owner as SingleModeActivity
                // The tap counts only while currentPlayer is 1 and cell 7 is not yet in indexList.
                if (activity.currentPlayer == 1 && !activity.indexList.contains("7")) {
                    activity.markCell(activity.cellImage7, 7, activity.currentPlayer)
                }
            }
        }
    }
}
