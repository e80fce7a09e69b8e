/*
 * Turns a tap on a tile into a move for the game picked by mode. The cast of owner fails unless it
 * is the activity that mode expects. Local games mark the cell through markCell, while the online
 * game records the move remotely and then hands the turn to the opponent.
 */
package app.ui

import android.view.View
import android.widget.ImageView

import tic.tac.toe.Activities.OfflineModeActivity
import tic.tac.toe.Activities.OnlineModeActivity
import tic.tac.toe.Activities.SingleModeActivity
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

// mode 0: offline game (cell 2), 1: online game (cell 5), else: single-player game (cell 8)
class TileTwoClickListener(val owner: AdActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = owner as OfflineModeActivity
                // Returning on a filled cell leaves currentPlayer and the board untouched.
                if (activity.filledCells.contains("2")) return
                activity.markCell(activity.image2, 2, activity.currentPlayer)
            }
            1 -> {
                val activity = owner as OnlineModeActivity

                // No move is made on a played box or when currentTurn is not this player.
                if (activity.playedBoxes.contains("5")) {
                } else if (activity.currentTurn == activity.playerId) {
                    (view as ImageView).setImageResource(R.drawable.ic_round_close_24)
                    // Both writes compute the same key, playedBoxes.size+1; with no plays yet the
                    // move becomes turn 1.
                    activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size+1).toString()).child("box_position").setValue("5")
                    activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size+1).toString()).child("player_id").setValue(activity.playerId)
                    activity.currentTurn = activity.opponentId
                }
            }
            else -> {
                val activity = owner as SingleModeActivity
                if (activity.currentPlayer == 1 && !activity.indexList.contains("8")) {
                    activity.markCell(activity.cellImage8, 8, activity.currentPlayer)
                }
            }
        }
    }
}
