/*
 * Runs one online tic-tac-toe match over a Firebase Realtime Database. A listener on "connections"
 * pairs this device with another one: it either joins an entry that holds one waiting player, or
 * creates its own entry and waits for a second player to appear. Once paired, listeners on
 * "turns/<gameKey>" and "won/<gameKey>" replay moves onto the nine tiles through applyMove and
 * show the result dialog. applyMove updates the shared board state (boxes, playedBoxes,
 * currentTurn) and writes a win back to "won", where both devices' win listeners pick it up.
 * onDestroy detaches the listeners and deletes an entry this device created.
 */
package tic.tac.toe.Activities

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.io.IOException
import java.util.ArrayList

import app.ui.AdActivity
import app.ui.ButtonClickListener
import app.ui.ImageClickListener
import app.ui.ModeClickListener
import app.ui.TileOneClickListener
import app.ui.TileTwoClickListener
import app.ui.TileThreeClickListener
import app.ui.TileFourClickListener
import app.ui.TileSixExitClickListener

import app.ui.OnlineTileClickListener
import app.handlers.TileEightClickListener

import app.dialog.WinDialog

import app.font.FontLoader

import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

/**
 * The public fields, such as gameRef, playedBoxes, playerId and currentTurn, can be read and
 * changed by any class holding this activity, including the tile click listeners built in
 * onCreate.
 */
class OnlineModeActivity : AdActivity() {

    /**
     * Root for every path used here: "connections" for matchmaking, "turns" for moves and "won"
     * for the winner, each keyed by the game key.
     */
    val gameRef: DatabaseReference =
        FirebaseDatabase.getInstance().getReferenceFromUrl("https://game-db.example/")
    /**
     * The eight three-in-a-row index triples over boxes, filled in onCreate; a win check that runs
     * before then finds nothing.
     */
    private val winLines = ArrayList<IntArray>()
    /**
     * Positions "1" to "9" already drawn, stored as strings. The board listener receives the whole
     * turn list on every change, so this list is what stops a move from being applied twice, and
     * its size reaching 9 means the board is full.
     */
    val playedBoxes = ArrayList<String>()
    /**
     * Board cells indexed 0 to 8 (tile position minus one), each holding the id of the player who
     * took it, or "" while free.
     */
    private val boxes = arrayOf<String?>("", "", "", "", "", "", "", "", "")

    /**
     * Either "matching" (still looking to join) or "waiting" (own entry created). It is never
     * reset, so a creator stays "waiting" after pairing, and that is what makes onDestroy delete
     * its entry.
     */
    private var matchState: String = "matching"
    /**
     * Key of the connections entry the match runs under; it is set only once an opponent is found
     * and also keys the turn and win paths.
     */
    var gameKey: String? = ""
    var playerId: String = "0"
    var opponentId: String? = "0"
    /**
     * Key of the entry this device created; it is set just before matchState becomes "waiting",
     * which the !! in onDestroy relies on.
     */
    private var waitingKey: String? = null
    /**
     * Once true, every further connections update returns at once.
     */
    private var opponentFound: Boolean = false
    /**
     * Id of the player to move: the creator moves first, and applyMove flips it after each move.
     */
    var currentTurn: String? = ""

    private var winListener: ValueEventListener? = null
    private var boardListener: ValueEventListener? = null
    private var connectionsListener: ValueEventListener? = null

    private var player1Layout: LinearLayout? = null
    private var player2Layout: LinearLayout? = null

    private lateinit var image1: ImageView
    private lateinit var image2: ImageView
    private lateinit var image3: ImageView
    private lateinit var image4: ImageView
    private lateinit var image5: ImageView
    private lateinit var image6: ImageView
    private lateinit var image7: ImageView
    private lateinit var image8: ImageView
    private lateinit var image9: ImageView
    private var player1Text: TextView? = null
    private var player2Text: TextView? = null

    /**
     * Our own id lights player1Layout; any other id, null included, lights player2Layout, and the
     * other layout gets the plain background.
     */
    fun highlightTurn(id: String?) {
        if (id == playerId) {
            player1Layout!!.setBackgroundResource(R.drawable.background_player_one)
            player2Layout!!.setBackgroundResource(R.drawable.background_select_rectangoler)
        } else {
            player2Layout!!.setBackgroundResource(R.drawable.background_player_one)
            player1Layout!!.setBackgroundResource(R.drawable.background_select_rectangoler)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tic_tac_toe)
        applyWindowInsets()

        player1Layout = findViewById(R.id.player1Layout)
        player2Layout = findViewById(R.id.player2Layout)

        image1 = findViewById(R.id.image1)
        image2 = findViewById(R.id.image2)
        image3 = findViewById(R.id.image3)
        image4 = findViewById(R.id.image4)
        image5 = findViewById(R.id.image5)
        image6 = findViewById(R.id.image6)
        image7 = findViewById(R.id.image7)
        image8 = findViewById(R.id.image8)
        image9 = findViewById(R.id.image9)
        player1Text = findViewById(R.id.player1TV)
        player2Text = findViewById(R.id.player2TV)

        winLines.add(intArrayOf(0, 1, 2))
        winLines.add(intArrayOf(3, 4, 5))
        winLines.add(intArrayOf(6, 7, 8))
        winLines.add(intArrayOf(0, 3, 6))
        winLines.add(intArrayOf(1, 4, 7))
        winLines.add(intArrayOf(2, 5, 8))
        winLines.add(intArrayOf(2, 4, 6))
        winLines.add(intArrayOf(0, 4, 8))

        // A non-cancellable dialog covers the board until a match is made; both pairing paths
        // dismiss it.
        val progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(getString(R.string.waiting_for_opponent))
        progressDialog.show()

        val savedName = FontLoader.load(this)
        // When FontLoader.load returns nothing, a new id is made from the current time and written
        // to the private "player_id" file; a write failure is only printed, and the id is still
        // used for this session.
        if (savedName.isEmpty()) {
            playerId = System.currentTimeMillis().toString()

            try {
                val outputStream = openFileOutput("player_id", MODE_PRIVATE)
                outputStream.write(playerId.toByteArray())
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            playerId = FontLoader.load(this)
        }

        // Our saved name goes on the player-one side; the opponent's name fills player2Text once
        // paired.
        player1Text!!.text = getSavedName()

        // This fires once with the current "connections" data and again on every change, including
        // changes made by its own writes. The callbacks run after onCreate returns, by which time
        // boardListener and winListener are assigned, as the !! below expects.
        connectionsListener = gameRef.child("connections").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(connectionsSnapshot: DataSnapshot) {
                // Skips updates that arrive between pairing and the removal of this listener.
                if (opponentFound) {
                    return
                }
                if (connectionsSnapshot.hasChildren()) {
                    for (gameSnapshot in connectionsSnapshot.children) {
                        val gameKey = gameSnapshot.key
                        val playerCount = gameSnapshot.childrenCount

                        if (matchState == "waiting") {
                            // Our own game got a second player: the other one is the opponent
                            if (playerCount == 2L) {
                                // A two-player entry counts only if one of its children is our id;
                                // the other child is then the opponent, and we move first.
                                val playerFound = gameSnapshot.hasChild(playerId)
                                for (players in gameSnapshot.children) {
                                    val key = players.key
                                    if (key == playerId) {
                                        continue
                                    }

                                    if (playerFound) {
                                        currentTurn = playerId
                                        highlightTurn(currentTurn)
                                        val opponentName = players.child("player_name").value as? String
                                        opponentId = key
                                        player2Text!!.text = opponentName
                                        this@OnlineModeActivity.gameKey = gameKey
                                        opponentFound = true
                                        // The board and win listeners are attached only now,
                                        // because both paths need gameKey.
                                        gameRef.child("turns").child(this@OnlineModeActivity.gameKey!!).addValueEventListener(boardListener!!)
                                        gameRef.child("won").child(this@OnlineModeActivity.gameKey!!).addValueEventListener(winListener!!)
                                        if (progressDialog.isShowing) {
                                            progressDialog.dismiss()
                                        }
                                        // Removing this listener from inside its own callback ends
                                        // matchmaking.
                                        gameRef.child("connections").removeEventListener(this)
                                    }
                                }
                            }
                            // A waiting device never joins another entry, so each pass only checks
                            // whether its own entry got a second player.
                            continue
                        }

                        // Join a game in which exactly one other player is waiting
                        if (playerCount == 1L) {
                            // An entry whose only player is our own id is skipped, so this device
                            // never pairs with itself.
                            var alreadyJoined = false
                            for (players in gameSnapshot.children) {
                                if (players.key == playerId) {
                                    alreadyJoined = true
                                    break
                                }
                            }

                            if (!alreadyJoined) {
                                // Writing our name makes the entry a two-player game, which the
                                // waiting device's own connections listener then detects.
                                gameSnapshot.child(playerId).child("player_name").ref.setValue(getSavedName())
                                // The snapshot was taken before that write, so its only child is
                                // the waiting player, who becomes the opponent and moves first.
                                val players = gameSnapshot.children.iterator()
                                if (players.hasNext()) {
                                    val player = players.next()
                                    val opponentName = player.child("player_name").value as? String
                                    opponentId = player.key
                                    currentTurn = opponentId
                                    highlightTurn(currentTurn)
                                    player2Text!!.text = opponentName
                                    this@OnlineModeActivity.gameKey = gameKey
                                    opponentFound = true
                                    gameRef.child("turns").child(this@OnlineModeActivity.gameKey!!).addValueEventListener(boardListener!!)
                                    gameRef.child("won").child(this@OnlineModeActivity.gameKey!!).addValueEventListener(winListener!!)
                                    if (progressDialog.isShowing) {
                                        progressDialog.dismiss()
                                    }
                                    gameRef.child("connections").removeEventListener(this)
                                    break
                                }
                            }
                        }
                    }

                    // No joinable entry was found, so we create one keyed by the current time with
                    // ourselves as its only player. This write triggers the listener again, this
                    // time in the waiting branch.
                    if (!opponentFound && matchState != "waiting") {
                        waitingKey = System.currentTimeMillis().toString()
                        connectionsSnapshot.child(waitingKey!!).child(playerId).child("player_name").ref.setValue(getSavedName())
                        matchState = "waiting"
                    }
                } else {
                    // An empty "connections" node leads to the same new entry.
                    waitingKey = System.currentTimeMillis().toString()
                    connectionsSnapshot.child(waitingKey!!).child(playerId).child("player_name").ref.setValue(getSavedName())
                    matchState = "waiting"
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // Shows the error message together with the database root reference.
                Toast.makeText(this@OnlineModeActivity, error.message + " " + gameRef.root, Toast.LENGTH_SHORT).show()
            }
        })

        // A turn entry counts only when it has exactly two children. box_position must be a string
        // holding 1 to 9: " 5 " trims to 5 and goes to image5, while "10" or a stored number is
        // skipped.
        boardListener = object : ValueEventListener {
            override fun onDataChange(boardSnapshot: DataSnapshot) {
                for (turn in boardSnapshot.children) {
                    val enChildCount = turn.childrenCount

                    if (enChildCount == 2L) {
                        val position = (turn.child("box_position").value as? String)?.trim()?.toIntOrNull()
                        val turnPlayerId = turn.child("player_id").value as? String

                        if (position == null || position !in 1..boxes.size) {
                            continue
                        }

                        // Replays of earlier turns stop here; a position that was already played
                        // is ignored, even when a different player sends it.
                        if (!playedBoxes.contains(position.toString())) {
                            playedBoxes.add(position.toString())

                            when (position) {
                                1 -> applyMove(this@OnlineModeActivity, image1, position, turnPlayerId)
                                2 -> applyMove(this@OnlineModeActivity, image2, position, turnPlayerId)
                                3 -> applyMove(this@OnlineModeActivity, image3, position, turnPlayerId)
                                4 -> applyMove(this@OnlineModeActivity, image4, position, turnPlayerId)
                                5 -> applyMove(this@OnlineModeActivity, image5, position, turnPlayerId)
                                6 -> applyMove(this@OnlineModeActivity, image6, position, turnPlayerId)
                                7 -> applyMove(this@OnlineModeActivity, image7, position, turnPlayerId)
                                8 -> applyMove(this@OnlineModeActivity, image8, position, turnPlayerId)
                                9 -> applyMove(this@OnlineModeActivity, image9, position, turnPlayerId)
                            }
                        }
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        }

        // When a winner's id appears under won/<gameKey>, each device shows its own message and
        // stops listening to the board and the result.
        winListener = object : ValueEventListener {
            override fun onDataChange(winSnapShot: DataSnapshot) {
                if (winSnapShot.hasChild("player_id")) {
                    // A missing or different id counts as the opponent's win.
                    var dialog: WinDialog = if ((winSnapShot.child("player_id").value as? String) == playerId) {
                        WinDialog(getString(R.string.you_won_the_game))
                    } else {
                        WinDialog(getString(R.string.opponent_won_the_game))
                    }
                    dialog.setCancelable(false)
                    dialog.show(supportFragmentManager, null)
                    // After a result, later turn writes no longer reach applyMove.
                    gameRef.child("turns").child(gameKey!!).removeEventListener(boardListener!!)
                    gameRef.child("won").child(gameKey!!).removeEventListener(winListener!!)
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        }

        image1.setOnClickListener(OnlineTileClickListener(this, 0))
        image2.setOnClickListener(ModeClickListener(this, 1))
        image3.setOnClickListener(ButtonClickListener(this, 1))
        image4.setOnClickListener(TileOneClickListener(this, 1))
        image5.setOnClickListener(TileTwoClickListener(this, 1))
        image6.setOnClickListener(TileThreeClickListener(this, 1))
        image7.setOnClickListener(TileFourClickListener(this, 1))
        image8.setOnClickListener(TileEightClickListener(3, this))
        image9.setOnClickListener(TileSixExitClickListener(1, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        gameRef.child("connections").removeEventListener(connectionsListener!!)
        // The game listeners and gameKey exist only after pairing.
        if (opponentFound) {
            gameRef.child("turns").child(gameKey!!).removeEventListener(boardListener!!)
            gameRef.child("won").child(gameKey!!).removeEventListener(winListener!!)
        }
        // A device that created an entry deletes it whether or not an opponent joined, so that
        // entry is not left for others to join.
        if (matchState == "waiting") {
            gameRef.child("connections").child(waitingKey!!).setValue(null)
        }
    }

    companion object {
        /**
         * Applies one move: records the mover in boxes, draws the mover's mark, hands the turn to
         * the other side, then checks the mover for three in a row.
         */
        fun applyMove(activity: OnlineModeActivity, imageView: ImageView, position: Int, playerIdOnTurn: String?) {
            activity.boxes[position - 1] = playerIdOnTurn
            // A move by our id draws ic_round_close_24 and passes the turn to the opponent; any
            // other id draws ic_round_trip_origin_24 and passes it to us.
            activity.currentTurn = if (playerIdOnTurn == activity.playerId) {
                imageView.setImageResource(R.drawable.ic_round_close_24)
                activity.opponentId
            } else {
                imageView.setImageResource(R.drawable.ic_round_trip_origin_24)
                activity.playerId
            }
            activity.highlightTurn(activity.currentTurn)

            var hasWon = false
            // For example, a move at position 5 is stored in boxes[4], so only the lines {3,4,5},
            // {1,4,7}, {2,4,6} and {0,4,8} can be completed by it. A cell matches only when it
            // holds the mover's id.
            for (i in 0 until activity.winLines.size) {
                val winningPos = activity.winLines[i]
                if (activity.boxes[winningPos[0]] == playerIdOnTurn && activity.boxes[winningPos[1]] == playerIdOnTurn && activity.boxes[winningPos[2]] == playerIdOnTurn) {
                    hasWon = true
                }
            }
            if (hasWon) {
                // Both devices run this check on the same move and write the same id; the win
                // listener then shows the dialogs.
                activity.gameRef.child("won").child(activity.gameKey!!).child("player_id").setValue(playerIdOnTurn)
            } else if (activity.playedBoxes.size == 9) {
                // Nine distinct positions played without a line means a draw.
                val draw = activity.getString(R.string.it_is_a_draw)
                // The draw is shown on each device when its own board fills. No result is written,
                // so the board listener stays attached.
                val dialog = WinDialog(draw)
                dialog.setCancelable(false)
                dialog.show(activity.supportFragmentManager, null)
            }
        }
    }
}
