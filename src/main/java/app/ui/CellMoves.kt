/*
 * Top-level cell-tap helpers for the offline, single-player and online boards. Each guards the tap
 * before it marks the cell or sends the move.
 */
package app.ui

import android.view.View
import android.widget.ImageView

import tic.tac.toe.Activities.OfflineModeActivity
import tic.tac.toe.Activities.OnlineModeActivity
import tic.tac.toe.Activities.SingleModeActivity
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

// The cell taps of the listeners that serve several screens, as TileOneClickListener's branches do them.

// A filled cell ignores the tap.
fun markOfflineCell(activity: OfflineModeActivity, image: ImageView, cell: Int) {
    // Cells are kept as strings, so cell 4 is found as "4".
    if (activity.filledCells.contains(cell.toString())) return
    activity.markCell(image, cell, activity.currentPlayer)
}

// Only player 1's taps on an unplayed cell are marked.
fun markSingleCell(activity: SingleModeActivity, image: ImageView, cell: Int) {
    if (activity.currentPlayer == 1 && !activity.indexList.contains(cell.toString())) {
        activity.markCell(image, cell, activity.currentPlayer)
    }
}

// A played box, or the opponent's turn, leaves the board untouched.
fun playOnlineCell(activity: OnlineModeActivity, view: View?, cell: Int) {
    if (activity.playedBoxes.contains(cell.toString()) || activity.currentTurn != activity.playerId) return
    (view as ImageView).setImageResource(R.drawable.ic_round_close_24)
    // Turns are numbered from 1: with three boxes played, this move is written under turns,
    // gameKey, 4. gameKey must be non-null here or the call throws.
    val turn = activity.gameRef.child("turns").child(activity.gameKey!!).child((activity.playedBoxes.size + 1).toString())
    turn.child("box_position").setValue(cell.toString())
    turn.child("player_id").setValue(activity.playerId)
    // Passing the turn locally makes the guard above reject further taps from this player.
    activity.currentTurn = activity.opponentId
}
