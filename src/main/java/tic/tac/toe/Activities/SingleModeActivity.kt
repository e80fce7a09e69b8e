package tic.tac.toe.Activities

import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.WinDialog
import app.font.ViewTask
import app.ui.AdActivity
import app.ui.ButtonClickListener
import app.ui.ImageClickListener
import app.ui.ModeClickListener
import app.ui.OnlineTileClickListener
import app.ui.TileOneClickListener
import app.ui.TileThreeClickListener
import app.ui.TileTwoClickListener
import click.ClickImage1Listener
import click.ClickImage2Listener
import random.RandomBase
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R
import java.util.Random

/**
 * SingleModeActivity provides a single-player mode against the computer.
 * The computer completes its own two-in-a-row if it can, otherwise blocks the player's,
 * otherwise follows one of several move orders chosen at random when the game starts.
 */
class SingleModeActivity : AdActivity() {

    // Layouts and image views
    var player1Layout: LinearLayout? = null
    var player2Layout: LinearLayout? = null

    lateinit var cellImage1: ImageView
    lateinit var cellImage2: ImageView
    lateinit var cellImage3: ImageView
    lateinit var cellImage4: ImageView
    lateinit var cellImage5: ImageView
    lateinit var cellImage6: ImageView
    lateinit var cellImage7: ImageView
    lateinit var cellImage8: ImageView
    lateinit var cellImage9: ImageView

    // Game state
    lateinit var currentOrder: IntArray
    /**
     * Holds the winning lines as 0-based board indices. They are filled in onCreate.
     */
    val arrays = ArrayList<IntArray>()
    /**
     * Holds the moves played so far, as 1-based cell numbers in string form. Its size is the move
     * count, and a size of 9 means the board is full.
     */
    @JvmField val indexList = ArrayList<String>()
    /**
     * Cells 0 to 8, row by row. "" means empty, "1" is the player's mark and "2" the computer's.
     * Move numbers are 1-based, so move 5 writes board[4].
     */
    val board = arrayOf("", "", "", "", "", "", "", "", "")
    @JvmField var currentPlayer: Int = 1 // 1 = player's turn, 0 = computer's turn

    /**
     * Handles a move for the current turn: updates the board, checks win conditions,
     * and schedules the computer's move when it's the computer's turn.
     */
    fun markCell(imageView: ImageView, operation: Int, teamTag: Int) {
        // operation is 1-based and must be 1 to 9. teamTag 1 is the player; any other value gets
        // the computer's icon and passes the turn back to the player.
        board[operation - 1] = teamTag.toString()
        if (teamTag == 1) {
            imageView.setImageResource(R.drawable.ic_round_close_24)
            // The turn flips before the win test. After a win, currentPlayer therefore points at the side
            // that lost.
            currentPlayer = 0
        } else {
            imageView.setImageResource(R.drawable.ic_round_trip_origin_24)
            currentPlayer = 1
        }
        indexList.add(operation.toString()) // Save the move

        // Check for a winning combination
        var win = false
        // Only the mover's own mark is tested, so a win is credited to whoever just played.
        for (line in arrays) {
            if (board[line[0]] == teamTag.toString() &&
                board[line[1]] == teamTag.toString() &&
                board[line[2]] == teamTag.toString()
            ) {
                win = true
            }
        }

        if (win) {
            // Victory dialog
            WinDialog(
                if (teamTag == 1) getString(R.string.you_won_the_game)
                else getString(R.string.computer_won_the_game)
            ).apply { setCancelable(false); show(this@SingleModeActivity.supportFragmentManager, null) }
        } else {
            // Highlight the player who should move next
            if (currentPlayer == 1) {
                player1Layout!!.setBackgroundResource(R.drawable.background_player_one)
                player2Layout!!.setBackgroundResource(R.drawable.background_select_rectangoler)
            } else {
                player2Layout!!.setBackgroundResource(R.drawable.background_player_one)
                player1Layout!!.setBackgroundResource(R.drawable.background_select_rectangoler)

                // ---------------------------
                // AI LOGIC
                // ---------------------------
                if (indexList.size < 9) {
                    // count and check carry over from the winning scan into the blocking scan and
                    // the final choice.
                    var count = 0
                    var check = IntArray(0)

                    // --- 1. Offensive move (complete the computer's two-in-a-row) ---
                    for (line in arrays) {
                        // check keeps the last line visited. It is used only when count ended at
                        // 2, and then it is the line that caused the break.
                        check = line
                        count = if (board[line[0]] == "2" && board[line[1]] != "1" && board[line[2]] != "1") 1 else 0
                        if (board[line[1]] == "2" && board[line[0]] != "1" && board[line[2]] != "1") count++
                        if (board[line[2]] == "2" && board[line[1]] != "1" && board[line[0]] != "1") count++
                        if (count == 2) {
                            break
                        }
                    }

                    // --- 2. Defensive move (block the player's two-in-a-row) ---
                    if (count != 2) {
                        // This scan runs only if no winning line was found, so winning takes
                        // priority over blocking.
                        for (line in arrays) {
                            check = line
                            // Same test with the marks swapped: two player marks and a third cell
                            // without "2".
                            count = if (board[line[0]] == "1" && board[line[1]] != "2" && board[line[2]] != "2") 1 else 0
                            if (board[line[1]] == "1" && board[line[0]] != "2" && board[line[2]] != "2") count++
                            if (board[line[2]] == "1" && board[line[1]] != "2" && board[line[0]] != "2") count++
                            if (count == 2) {
                                break
                            }
                        }
                    }

                    if (count != 2) {
                        // --- 3. Follow the strategic order list ---
                        for (position in currentOrder.indices) {
                            // Played cells are skipped, so the first free entry in the order list
                            // becomes the move.
                            if (!indexList.contains(currentOrder[position].toString())) {
                                val operation = currentOrder[position]
                                // The move is posted to this thread's looper with a delay, so this
                                // call returns before the computer's move is applied.
                                Handler().postDelayed(
                                    ViewTask(operation, this),
                                    RandomBase.DEFAULT.nextSmallLong()
                                )
                                break
                            }
                        }
                    } else {
                        // --- 4. Play the first free cell in the 'check' line ---
                        for (cellIndex in check) {
                            // check holds two marks already, so its one unplayed cell is the
                            // winning or blocking move. Adding 1 converts the index back to a
                            // 1-based move number.
                            if (!indexList.contains((cellIndex + 1).toString())) {
                                Handler().postDelayed(
                                    ViewTask(cellIndex + 1, this),
                                    RandomBase.DEFAULT.nextSmallLong()
                                )
                                break
                            }
                        }
                    }
                }
            }
        }

        // If the board is full without a winner, it's a draw
        if (!win && indexList.size == 9) {
            // This is reached only without a win, so a ninth move that completes a line reports a
            // win rather than a draw.
            WinDialog(getString(R.string.it_is_a_draw)).apply { setCancelable(false); show(this@SingleModeActivity.supportFragmentManager, null) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tic_tac_toe)
        applyWindowInsets()

        // Layouts
        player1Layout = findViewById(R.id.player1Layout)
        player2Layout = findViewById(R.id.player2Layout)

        // Cells
        cellImage1 = findViewById(R.id.image1)
        cellImage2 = findViewById(R.id.image2)
        cellImage3 = findViewById(R.id.image3)
        cellImage4 = findViewById(R.id.image4)
        cellImage5 = findViewById(R.id.image5)
        cellImage6 = findViewById(R.id.image6)
        cellImage7 = findViewById(R.id.image7)
        cellImage8 = findViewById(R.id.image8)
        cellImage9 = findViewById(R.id.image9)

        // TextViews
        val name1 = findViewById<TextView>(R.id.player1TV)
        val name2 = findViewById<TextView>(R.id.player2TV)

        // Randomly select one of the predefined strategic orders (for the whole game)
        val orderIndex = Random().nextInt(4)
        // The order is picked once per activity creation and stays fixed for the whole game.
        currentOrder = when (orderIndex) {
            0 -> cornerFirstOrder
            1 -> edgeFirstOrder
            2 -> centerFirstOrder
            else -> mixedOrder
        }

        // Define all possible winning lines on the board
        arrays.add(intArrayOf(0, 1, 2))
        arrays.add(intArrayOf(3, 4, 5))
        arrays.add(intArrayOf(6, 7, 8))
        arrays.add(intArrayOf(0, 3, 6))
        arrays.add(intArrayOf(1, 4, 7))
        arrays.add(intArrayOf(2, 5, 8))
        arrays.add(intArrayOf(2, 4, 6)) // diagonal 1
        arrays.add(intArrayOf(0, 4, 8)) // diagonal 2

        // Set player names
        name1.text = this.getSavedName()
        name2.setText(R.string.computer)

        // Set click listeners for each cell
        cellImage1.setOnClickListener(ClickImage1Listener(2,this))
        cellImage2.setOnClickListener(ClickImage2Listener(3,this))
        cellImage3.setOnClickListener(ImageClickListener(this,1))
        cellImage4.setOnClickListener(OnlineTileClickListener(this,1))
        cellImage5.setOnClickListener(ModeClickListener(this,2))
        cellImage6.setOnClickListener(ButtonClickListener(this,2))
        cellImage7.setOnClickListener(TileOneClickListener(this,2))
        cellImage8.setOnClickListener(TileTwoClickListener(this,2))
        cellImage9.setOnClickListener(TileThreeClickListener(this,2))
    }

    /**
     * Move orders for the computer. Each lists 1-based cell numbers (matching the UI cell IDs)
     * in the order the computer tries them when it can neither win nor block.
     * One list is chosen at random when the game starts; the computer plays the first
     * cell of that list that is still free.
     */
    companion object {
        @JvmField val cornerFirstOrder = intArrayOf(1, 3, 2, 9, 5, 7, 4, 6, 8)
        val edgeFirstOrder = intArrayOf(3, 7, 5, 1, 4, 9, 2, 6, 8)
        val centerFirstOrder = intArrayOf(1, 5, 9, 7, 5, 3, 2, 4, 6)
        val mixedOrder = intArrayOf(1, 7, 4, 3, 5, 9, 8, 6, 2)
    }
}
