/*
 * Routes a tile tap to the offline or online game by mode, marking a free cell locally or
 * recording the move as the next numbered turn in the game data.
 */
package app.ui

import android.view.View
import android.widget.ImageView

import tic.tac.toe.Activities.OfflineModeActivity
import tic.tac.toe.Activities.OnlineModeActivity
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

// mode 0: offline game (cell 4), else: online game (cell 7)
class TileFourClickListener(val owner: AdActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {

        when (mode) {
            0 -> {
                val activity = owner as OfflineModeActivity
                // A filled cell is ignored, so markCell only sees free cells; currentPlayer picks
                // whose mark is drawn.
                if (activity.filledCells.contains("4")) return
                activity.markCell(activity.image4, 4, activity.currentPlayer)
            }
            else -> {
                val activity = owner as OnlineModeActivity

                if (activity.playedBoxes.contains("7")) {
                } else if (activity.currentTurn == activity.playerId) {
                    (view as ImageView).setImageResource(R.drawable.ic_round_close_24)
                    // With three boxes played, both writes land under turns/<gameKey>/4, giving
                    // box 7 and the player's id.
                    activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size+1).toString()).child("box_position").setValue("7")
                    activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size+1).toString()).child("player_id").setValue(activity.playerId)
                    // After the two writes this device stops accepting moves until currentTurn
                    // returns to playerId.
                    activity.currentTurn = activity.opponentId
                }
            }
        }
    }
}
