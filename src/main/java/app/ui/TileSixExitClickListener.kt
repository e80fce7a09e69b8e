/*
 * Handles one tile in the offline and online games and, for any other mode, the exit button of a
 * win dialog. target is untyped and cast per mode, so it must be an OfflineModeActivity, an
 * OnlineModeActivity or a WinDialog to match.
 */
package app.ui

import android.view.View
import android.widget.ImageView

import app.dialog.WinDialog
import tic.tac.toe.Activities.OfflineModeActivity
import tic.tac.toe.Activities.OnlineModeActivity
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

// mode 0: offline game (cell 6), 1: online game (cell 9), else: closes the dialog's activity
class TileSixExitClickListener(val mode: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = target as OfflineModeActivity
                if (activity.filledCells.contains("6")) return
                activity.markCell(activity.image6, 6, activity.currentPlayer)
            }
            1 -> {
                val activity = target as OnlineModeActivity

                if (activity.playedBoxes.contains("9")) {
                } else if (activity.currentTurn == activity.playerId) {
                    (view as ImageView).setImageResource(R.drawable.ic_round_close_24)
                    // Both writes reuse playedBoxes.size + 1; with five boxes played the move is
                    // stored as turn 6.
                    activity.gameRef.child("turns").child(activity.gameKey!!)
                        .child((activity.playedBoxes.size + 1).toString()).child("box_position").setValue("9")
                    activity.gameRef.child("turns").child(activity.gameKey!!)
                        .child((activity.playedBoxes.size + 1).toString()).child("player_id")
                        .setValue(activity.playerId)
                    activity.currentTurn = activity.opponentId
                }
            }
            else -> {
                val dialog = target as WinDialog
                // requireActivity throws if the dialog is not attached; finishing the host closes
                // the dialog with it.
                dialog.requireActivity().finish()
            }
        }
    }
}
