/*
 * Dispatches a tap on one tile to the offline, online or single-player game by mode. Offline and
 * single-player moves go through the activity's markCell with a fixed index; an online move draws
 * the cross, stores box and player id as the next numbered turn, and passes currentTurn to the
 * opponent.
 */
package app.ui

import android.view.View
import android.widget.ImageView

import tic.tac.toe.Activities.OfflineModeActivity
import tic.tac.toe.Activities.OnlineModeActivity
import tic.tac.toe.Activities.SingleModeActivity
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

// mode 0: offline game (cell 3), 1: online game (cell 6), else: single-player game (cell 9)
class TileThreeClickListener(val owner: AdActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = owner as OfflineModeActivity
                // The early return keeps a filled cell from being marked twice.
                if (activity.filledCells.contains("3")) return
                activity.markCell(activity.image3, 3, activity.currentPlayer)
            }
            1 -> {
                val activity = owner as OnlineModeActivity

                if (activity.playedBoxes.contains("6")) {
                } else if (activity.currentTurn == activity.playerId) {
                    (view as ImageView).setImageResource(R.drawable.ic_round_close_24)
                    // Move number is playedBoxes.size+1, e.g. 4 after three plays; gameKey must
                    // not be null.
                    activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size+1).toString()).child("box_position").setValue("6")
                    activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size+1).toString()).child("player_id").setValue(activity.playerId)
                    activity.currentTurn = activity.opponentId
                }
            }
            else -> {
                val activity = owner as SingleModeActivity
                // Taps count only while currentPlayer is 1 and cell 9 is free in indexList.
                if (activity.currentPlayer == 1 && !activity.indexList.contains("9")) {
                    activity.markCell(activity.cellImage9, 9, activity.currentPlayer)
                }
            }
        }
    }
}
