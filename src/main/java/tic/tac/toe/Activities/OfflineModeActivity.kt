/*
 * Runs a two-player tic-tac-toe game on one device. Each of the nine image cells gets its own
 * click listener. markCell records a move in boxes and filledCells, hands the turn to the other
 * player and moves the highlight to them. It then checks whether the player who moved has won. A
 * win or a full board opens a WinDialog that cannot be cancelled, with a message chosen by who
 * moved.
 */
package tic.tac.toe.Activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.WinDialog
import app.handlers.TileEightClickListener
import app.handlers.TileSevenClickListener
import app.listeners.TileFiveClickListener
import app.ui.AdActivity
import app.ui.TileOneClickListener
import app.ui.TileTwoClickListener
import app.ui.TileThreeClickListener
import app.ui.TileFourClickListener
import app.ui.TileSixExitClickListener
import app.ui.ImageClickListener
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

class OfflineModeActivity : AdActivity() {
    var player1Layout: LinearLayout? = null
    var player2Layout: LinearLayout? = null
    lateinit var image1: ImageView
    lateinit var image2: ImageView
    lateinit var image3: ImageView
    lateinit var image4: ImageView
    lateinit var image5: ImageView
    lateinit var image6: ImageView
    lateinit var image7: ImageView
    lateinit var image8: ImageView
    lateinit var image9: ImageView
    /**
     * Index triples into boxes covering three rows, three columns and two diagonals; they are
     * added in onCreate.
     */
    val winningLines = ArrayList<IntArray>()
    /**
     * Cell numbers played so far, stored as strings; a size of 9 counts as a full board.
     */
    @JvmField val filledCells = ArrayList<String?>()
    /**
     * Slot index is cell number minus 1. A played slot holds "1" or "0", compared as strings in
     * winnerChecking.
     */
    val boxes = arrayOf<String?>("", "", "", "", "", "", "", "", "")
    /**
     * 1 means player 1 draws ic_round_close_24 next and 0 means player 0 draws
     * ic_round_trip_origin_24; markCell flips it after each move.
     */
    @JvmField var currentPlayer = 1

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tic_tac_toe)

        applyWindowInsets()

        player1Layout = findViewById<LinearLayout?>(R.id.player1Layout)
        player2Layout = findViewById<LinearLayout?>(R.id.player2Layout)

        image1 = findViewById(R.id.image1)
        image2 = findViewById(R.id.image2)
        image3 = findViewById(R.id.image3)
        image4 = findViewById(R.id.image4)
        image5 = findViewById(R.id.image5)
        image6 = findViewById(R.id.image6)
        image7 = findViewById(R.id.image7)
        image8 = findViewById(R.id.image8)
        image9 = findViewById(R.id.image9)

        val player1TV = findViewById<TextView>(R.id.player1TV)
        val player2TV = findViewById<TextView>(R.id.player2TV)

        winningLines.add(intArrayOf(0, 1, 2))
        winningLines.add(intArrayOf(3, 4, 5))
        winningLines.add(intArrayOf(6, 7, 8))
        winningLines.add(intArrayOf(0, 3, 6))
        winningLines.add(intArrayOf(1, 4, 7))
        winningLines.add(intArrayOf(2, 5, 8))
        winningLines.add(intArrayOf(2, 4, 6))
        winningLines.add(intArrayOf(0, 4, 8))

        player1TV.setText(getSavedName())
        player2TV.setText(getString(R.string.opponent))



        image1.setOnClickListener(TileOneClickListener(this, 0))
        image2.setOnClickListener(TileTwoClickListener(this, 0))
        image3.setOnClickListener(TileThreeClickListener(this, 0))
        image4.setOnClickListener(TileFourClickListener(this, 0))
        image5.setOnClickListener(TileFiveClickListener(2, this))
        image6.setOnClickListener(TileSixExitClickListener(0, this))
        image7.setOnClickListener(TileSevenClickListener(1, this))
        image8.setOnClickListener(TileEightClickListener(2, this))
        image9.setOnClickListener(ImageClickListener(this, 0))
    }

    // method for changing the symbols of players
    fun markCell(imageView: ImageView, number: Int, currentPlayer: Int) {
        // Cell numbers are 1-based, so player 1 tapping cell 5 sets boxes[4] to "1".
        boxes[number - 1] = currentPlayer.toString()

        if (currentPlayer == 1) {
            imageView.setImageResource(R.drawable.ic_round_close_24)
            // From here on the parameter still names the player who moved, while the field names
            // the next player.
            this.currentPlayer = 0
        } else {
            imageView.setImageResource(R.drawable.ic_round_trip_origin_24)
            this.currentPlayer = 1
        }

        filledCells.add(number.toString())

        // Highlighting the player
        if (this.currentPlayer == 1) {
            // For example, after player 0 moves the field is 1, so player1Layout gets the selected
            // background and player2Layout the plain one.
            player1Layout!!.setBackgroundResource(R.drawable.background_player_one)
            player2Layout!!.setBackgroundResource(R.drawable.background_select_rectangoler)
        } else {
            player2Layout!!.setBackgroundResource(R.drawable.background_player_one)
            player1Layout!!.setBackgroundResource(R.drawable.background_select_rectangoler)
        }

        // The mover is passed rather than the field, so a win is credited to whoever just played.
        winnerChecking(currentPlayer)
    }


    // method for winner checking of the game
    private fun winnerChecking(currentPlayer: Int) {
        var winnerPlayer = false

        // The loop scans every line even after a match; the flag only records whether any line is
        // fully the mover's.
        for (winningPos in winningLines) {
            if (boxes[winningPos[0]] == currentPlayer.toString() &&
                boxes[winningPos[1]] == currentPlayer.toString() &&
                boxes[winningPos[2]] == currentPlayer.toString()) {
                winnerPlayer = true
            }
        }

        // The win test runs first, so a ninth move that completes a line shows the win message
        // rather than the draw.
        if (winnerPlayer == true) {
            val message = if(currentPlayer == 1) getString(R.string.you_won_the_game) else getString(R.string.opponent_won_the_game)
            val dialog = WinDialog(message)
            // Not cancelable, so a back press or an outside tap does not dismiss the dialog.
            dialog.setCancelable(false)
            dialog.show(supportFragmentManager, null)
        }
        else if (filledCells.size == 9) {
            val message = getString(R.string.it_is_a_draw)
            val dialog = WinDialog(message)
            dialog.setCancelable(false)
            dialog.show(supportFragmentManager, null)
        }
    }
}
