/*
 * Plays online matches against an opponent who exists only as writes into the database, while the
 * activity under test is the local player. Helper calls write the opponent's name under
 * connections/<game>/<id>/player_name and its moves under turns/<game>/<n> as box_position and
 * player_id. Every helper write and read idles the main looper, so the activity's listeners have
 * reacted before an assertion runs. joined places the opponent in a waiting game before launch, so
 * the local player joins and the opponent moves first. hosting launches first, so the activity
 * creates the game and takes the first turn once the opponent arrives.
 */
package tic.tac.toe.Activities

import android.widget.ImageView
import android.widget.TextView
import app.dialog.WinDialog
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

/** Ann plays on the activity; Bob, the other device, writes into the database. */
@RunWith(RobolectricTestRunner::class)
class OnlineModeActivityTest {
    private val cells = intArrayOf(R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5,
        R.id.image6, R.id.image7, R.id.image8, R.id.image9)

    @Before
    fun setUp() {
        // Each test starts from an empty database and a stored player name, which the activity
        // writes into the game it hosts or joins.
        FirebaseDatabase.reset()
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_NAME", 0).edit().putString("name", "Ann").commit()
    }

    /**
     * Idles once after setup, so the activity's first database reads and writes have finished
     * before the test goes on.
     */
    private fun launch() = Robolectric.buildActivity(OnlineModeActivity::class.java).setup().also { ShadowLooper.idleMainLooper() }

    private fun start() = launch().get()

    private fun write(path: String, value: Any?) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value)
        ShadowLooper.idleMainLooper()
    }

    private fun read(path: String): Any? {
        val task = FirebaseDatabase.getInstance().getReference(path).get()
        ShadowLooper.idleMainLooper()
        // get completes only when the looper runs, so the result is read after idling; a missing
        // node gives null.
        return task.result.value
    }

    /**
     * The ids of all games under connections, or null when none are left.
     */
    private fun games() = (read("connections") as Map<*, *>?)?.keys

    /** Bob waits in game 100 and Ann joins it: Bob moves first. */
    private fun joined(): OnlineModeActivity {
        write("connections/100/bob/player_name", "Bob")
        return start()
    }

    /** Ann waits and Bob joins her game: Ann moves first. */
    private fun hosting(): OnlineModeActivity = start().also { write("connections/${games()!!.single()}/bob/player_name", "Bob") }

    /**
     * Turn numbers count every move of the match from 1, so the opponent's moves take the numbers
     * the local player's moves leave free.
     */
    private fun bob(game: OnlineModeActivity, turn: Int, position: String?) =
        write("turns/${game.gameKey}/$turn", mapOf("box_position" to position, "player_id" to "bob"))

    private fun tap(game: OnlineModeActivity, vararg numbers: Int) = numbers.forEach {
        game.findViewById<ImageView>(cells[it - 1]).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The drawable a cell shows: ic_round_close_24 for a local move and ic_round_trip_origin_24
     * for an opponent's move.
     */
    private fun icon(game: OnlineModeActivity, n: Int) = shadowOf(game.findViewById<ImageView>(cells[n - 1]).drawable).createdFromResId

    private fun result(game: OnlineModeActivity) =
        game.supportFragmentManager.fragments.filterIsInstance<WinDialog>().singleOrNull()?.message

    @Test
    fun playerIdIsMadeOnceThenReadBack() {
        val first = start()
        val file = File(first.filesDir, "player_id")
        // The first launch creates an id and saves it in filesDir/player_id, and later launches
        // read that file instead of making a new id.
        assertEquals(first.playerId, file.readText())
        file.writeText("p7")
        assertEquals("p7", start().playerId)
    }

    @Test
    fun aloneThePlayerWaitsAndMovesFirstOnceJoined() {
        val game = start()
        val key = games()!!.single() as String
        assertEquals("Ann", read("connections/$key/${game.playerId}/player_name"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The opponent joining closes the waiting dialog and gives the host the first turn.
        write("connections/$key/bob/player_name", "Bob")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Bob", game.findViewById<TextView>(R.id.player2TV).text.toString())
        assertEquals(listOf(key, "bob", game.playerId), listOf(game.gameKey, game.opponentId, game.currentTurn))
    }

    @Test
    fun aWaitingPlayerIsJoinedAndMovesFirst() {
        // A second waiting game, written first; the activity still joins game 100 and leaves game
        // 200 untouched.
        write("connections/200/carl/player_name", "Carl")
        val game = joined()
        assertEquals(setOf("100", "200"), games())
        assertNull(read("connections/200/${game.playerId}"))
        assertEquals("Ann", read("connections/100/${game.playerId}/player_name"))
        assertEquals("Bob", game.findViewById<TextView>(R.id.player2TV).text.toString())
        // The joining player waits, because the first turn belongs to the opponent who was already
        // waiting.
        assertEquals(listOf("100", "bob", "bob"), listOf(game.gameKey, game.opponentId, game.currentTurn))
    }

    @Test
    fun ownWaitingGameAndAnotherPairsGameAreNotJoined() {
        // The activity reads "ann" from this file as its id, so game 100 is its own waiting game
        // and game 200 already has two players.
        File(RuntimeEnvironment.getApplication().filesDir, "player_id").writeText("ann")
        write("connections/100/ann/player_name", "Ann")
        write("connections/200", mapOf("x" to mapOf("player_name" to "X"), "y" to mapOf("player_name" to "Y")))
        val game = start()
        // Neither game is joined, so the activity opens a third one.
        assertEquals(3, games()!!.size)
        tap(game, 1)
        // Until an opponent arrives, gameKey stays empty and a tap writes no turn.
        assertEquals(listOf("", null), listOf(game.gameKey, read("turns")))
    }

    @Test
    fun eachCellWritesItsMoveOnThePlayersTurn() = (1..9).forEach {
        FirebaseDatabase.reset()
        val game = hosting()
        tap(game, it)
        // The host's first move is turn 1, stored with the cell number as a string.
        assertEquals(mapOf("box_position" to "$it", "player_id" to game.playerId), read("turns/${game.gameKey}/1"))
        assertEquals(listOf("$it"), game.playedBoxes)
    }

    @Test
    fun movesAreDrawnOnceAndPassTheTurn() {
        val game = joined()
        tap(game, 1)
        // Taps are ignored while it is the opponent's turn.
        assertNull(read("turns"))
        bob(game, 1, "5")
        assertEquals(R.drawable.ic_round_trip_origin_24, icon(game, 5))
        assertEquals(game.playerId, game.currentTurn)
        // Cell 5 is taken, so its tap is ignored, and cell 1 becomes turn 2.
        tap(game, 5, 1)
        assertEquals(mapOf("box_position" to "1", "player_id" to game.playerId), read("turns/100/2"))
        assertEquals(R.drawable.ic_round_close_24, icon(game, 1))
        assertEquals(listOf("bob", listOf("5", "1")), listOf(game.currentTurn, game.playedBoxes))
    }

    @Test
    fun malformedTurnsAreSkipped() {
        val game = joined()
        // A missing position, 0, 10 and a non-number are each written as turn 1 and each skipped,
        // so the turn stays with the opponent and no box is played.
        listOf(null, "0", "10", "x").forEach { bob(game, 1, it) }
        assertEquals(listOf("bob", listOf<String>()), listOf(game.currentTurn, game.playedBoxes))
        // Surrounding spaces are trimmed, so this counts as cell 5.
        bob(game, 1, " 5 ")
        assertEquals(listOf("5"), game.playedBoxes)
    }

    @Test
    fun threeInARowWinsForEitherSide() {
        var game = joined()
        // The opponent plays 1 and 2 and the local player plays 4 and 5, on turns 1 to 4.
        bob(game, 1, "1"); tap(game, 4); bob(game, 3, "2"); tap(game, 5)
        assertNull(result(game))
        bob(game, 5, "3")
        // The winner under won/<game> is written by the activity, since the test writes none here.
        assertEquals("bob", read("won/100/player_id"))
        assertEquals(game.getString(R.string.opponent_won_the_game), result(game))
        FirebaseDatabase.reset()
        game = hosting()
        // The local player takes 1, 2 and 3 across the top, and the opponent takes 4 and 5.
        tap(game, 1); bob(game, 2, "4"); tap(game, 2); bob(game, 4, "5"); tap(game, 3)
        assertEquals(game.playerId, read("won/${game.gameKey}/player_id"))
        assertEquals(game.getString(R.string.you_won_the_game), result(game))
    }

    @Test
    fun nineMovesWithoutALineDrawAndWithOneWin() {
        var game = hosting()
        // The opponent's moves take the even turns 2, 4, 6 and 8. The local player ends on 2, 4,
        // 6, 7 and 9 and the opponent on 1, 3, 5 and 8, so no line is made.
        listOf(2 to 1, 4 to 3, 6 to 5, 7 to 8).forEachIndexed { i, (mine, his) -> tap(game, mine); bob(game, 2 * i + 2, "$his") }
        tap(game, 9)
        assertEquals(game.getString(R.string.it_is_a_draw), result(game))
        // A draw writes no winner.
        assertNull(read("won"))
        FirebaseDatabase.reset()
        game = hosting()
        // Here the ninth move completes 3, 6, 9, and a line made on a full board counts as a win,
        // not a draw.
        listOf(2 to 1, 3 to 5, 4 to 7, 6 to 8).forEachIndexed { i, (mine, his) -> tap(game, mine); bob(game, 2 * i + 2, "$his") }
        tap(game, 9)
        assertEquals(game.getString(R.string.you_won_the_game), result(game))
    }

    @Test
    fun closingWhileWaitingRemovesTheWaitingGame() {
        val controller = launch()
        assertEquals(1, games()!!.size)
        // Destroying the activity while it still waits removes its game, which leaves connections
        // empty.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        assertNull(games())
    }

    @Test
    fun closingMidMatchStopsTheBoardAndResult() {
        write("connections/100/bob/player_name", "Bob")
        val controller = launch()
        val game = controller.get()
        bob(game, 1, "1"); tap(game, 4); bob(game, 3, "2")
        controller.pause().stop().destroy()
        // These writes come after destroy, so the listeners must be detached: neither the board
        // nor a result reacts to them.
        bob(game, 5, "3")
        write("won/100/player_id", "bob")
        assertEquals(listOf("1", "4", "2"), game.playedBoxes)
    }
}
