/*
 * Turns a tap on one board tile into a move, picking the game by mode; owner must be the activity
 * class that mode names, or the cast throws.
 */
package app.ui

import android.view.View
import android.widget.ImageView

import tic.tac.toe.Activities.OnlineModeActivity
import tic.tac.toe.Activities.SingleModeActivity
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

// mode 0: online game (cell 1), else: single-player game (cell 4)
class OnlineTileClickListener(val owner: AdActivity, val mode: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = owner as OnlineModeActivity

                // Taps on a played box do nothing; otherwise only the player holding the turn may
                // move.
                if (activity.playedBoxes.contains("1")) {
                } else if (activity.currentTurn == activity.playerId) {
                    (view as ImageView).setImageResource(R.drawable.ic_round_close_24)
                    // Both writes use move number playedBoxes.size+1, e.g. turns/<gameKey>/3 after
                    // two plays; gameKey must be set.
                    activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size+1).toString()).child("box_position").setValue("1")
                    activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size+1).toString()).child("player_id").setValue(activity.playerId)
                    // Passing the turn to the opponent blocks further taps until currentTurn
                    // equals playerId again.
                    activity.currentTurn = activity.opponentId
                }
            }
            else -> {
                val activity = owner as SingleModeActivity
                if (activity.currentPlayer == 1 && !activity.indexList.contains("4")) {
                    activity.markCell(activity.cellImage4, 4, activity.currentPlayer)
                }
            }
        }
    }
}
