/*
 * Drives the offline two-player board and the single-player board against the computer through
 * real clicks under Robolectric, then checks the activity's board arrays, its turn counter and the
 * WinDialog fragment it shows. Cells are given by number from 1 to 9, read row by row. tap maps
 * each number to its ImageView and drains the UI looper after every click, so delayed work such as
 * the computer's reply has run before the next tap. result idles the looper before it looks for
 * the dialog, so it is called after the taps.
 */
package tic.tac.toe.Activities

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.dialog.WinDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R

@RunWith(RobolectricTestRunner::class)
class GamesTest {
    private val cells = intArrayOf(R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5,
        R.id.image6, R.id.image7, R.id.image8, R.id.image9)

    private fun <T : FragmentActivity> start(clazz: Class<T>): T {
        // The player name is stored before the activity is built, so it is already in place when
        // setup runs the activity's creation.
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_NAME", 0).edit().putString("name", "Ann").commit()
        return Robolectric.buildActivity(clazz).setup().get()
    }

    private fun tap(activity: FragmentActivity, vararg numbers: Int) = numbers.forEach {
        activity.findViewById<ImageView>(cells[it - 1]).performClick()
        // This also runs delayed tasks, so a move the activity posts with a delay, such as the
        // computer's answer, lands before the next tap.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun result(activity: FragmentActivity): WinDialog? {
        // The dialog's fragment transaction is committed only once the main looper runs, so the
        // fragment list is read after idling; null means there is no result yet.
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<WinDialog>().firstOrNull()
    }

    private fun background(activity: FragmentActivity, id: Int) =
        shadowOf(activity.findViewById<android.view.View>(id).background).createdFromResId

    @Test
    fun twoPlayersAlternateAndTheFirstLineWins() {
        val game = start(OfflineModeActivity::class.java)
        tap(game, 1, 4)
        // Cell 1 now holds the first player's "1" and cell 4 the second player's "0"; the cells
        // between them are untouched.
        assertEquals(listOf("1", "", "", "0"), game.boxes.take(4))
        assertEquals(R.drawable.background_player_one, background(game, R.id.player1Layout))
        // Cell 4 is already taken, so this tap must leave the turn with player 1 rather than pass
        // it.
        tap(game, 4)
        assertEquals(1, game.currentPlayer)
        tap(game, 2, 5)
        assertNull(result(game))
        // Player 1 now owns cells 1, 2 and 3, the top row.
        tap(game, 3)
        val dialog = result(game)!!
        assertEquals(game.getString(R.string.you_won_the_game), dialog.message)
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun everyCellAndEveryKindOfLineCounts() {
        // column for player 2, diagonal for player 1, a full board draws
        var game = start(OfflineModeActivity::class.java)
        // Player 1 takes 1, 4 and 9, and player 2 takes 2, 5 and 8, so the middle column wins for
        // the second player.
        tap(game, 1, 2, 4, 5, 9, 8)
        assertEquals(game.getString(R.string.opponent_won_the_game), result(game)!!.message)
        game = start(OfflineModeActivity::class.java)
        // Player 1 takes 3, 5 and 7, the rising diagonal.
        tap(game, 3, 1, 5, 2, 7)
        assertEquals(game.getString(R.string.you_won_the_game), result(game)!!.message)
        game = start(OfflineModeActivity::class.java)
        // Player 1 ends on 1, 3, 4, 8 and 9, and player 2 on 2, 5, 6 and 7, so the board fills
        // without a line.
        tap(game, 1, 2, 3, 5, 4, 6, 8, 7, 9)
        assertEquals(game.getString(R.string.it_is_a_draw), result(game)!!.message)
    }

    @Test
    fun computerAnswersEveryTapAndIgnoresTapsOnItsTurn() {
        val game = start(SingleModeActivity::class.java)
        game.findViewById<ImageView>(R.id.image5).performClick()
        // This click comes before the looper runs, while the computer is still due to answer, so
        // cell 9 must stay empty.
        game.findViewById<ImageView>(R.id.image9).performClick()
        assertEquals("", game.board[8])
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        // There is one mark for the tap on 5 and one from the computer; the ignored tap added
        // nothing.
        assertEquals(2, game.board.count { it == "2" } + game.board.count { it == "1" })
        assertEquals(1, game.currentPlayer)
        // Fills free cells in order until a dialog appears, and each tap also lets the computer
        // answer.
        for (n in 1..9) if (game.board[n - 1] == "" && result(game) == null) tap(game, n)
        assertTrue(result(game) != null)
    }

    @Test
    fun computerWinsBeforeItBlocks() {
        val game = start(SingleModeActivity::class.java)
        // The computer ("2") holds cells 1 and 2 and the player ("1") holds 4 and 5; indexList is
        // filled in step with board because these cells are set directly, not tapped.
        listOf(1 to "2", 2 to "2", 4 to "1", 5 to "1").forEach { (n, mark) -> game.board[n - 1] = mark; game.indexList.add("$n") }
        tap(game, 9)
        // Index 2 is cell 3, which completes the computer's top row; index 5, cell 6, would only
        // have blocked the player.
        assertEquals("2", game.board[2])
        assertEquals("", game.board[5])
        assertEquals(game.getString(R.string.computer_won_the_game), result(game)!!.message)
    }

    @Test
    fun computerBlocksWhenItCannotWin() {
        val game = start(SingleModeActivity::class.java)
        listOf(1 to "2", 4 to "1", 5 to "1").forEach { (n, mark) -> game.board[n - 1] = mark; game.indexList.add("$n") }
        tap(game, 9)
        // With no line of its own to finish, the computer takes cell 6 to stop the player's 4, 5,
        // 6.
        assertEquals("2", game.board[5])
        assertNull(result(game))
    }

    @Test
    fun resultDialogPlaysAgainOrLeaves() {
        var game = start(OfflineModeActivity::class.java)
        tap(game, 1, 4, 2, 5, 3)
        result(game)!!.requireView().findViewById<Button>(R.id.btn_new_match).performClick()
        // A new match means a fresh OfflineModeActivity is started while the current one finishes.
        assertEquals(OfflineModeActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        assertTrue(game.isFinishing)
        assertNull(result(game))
        game = start(OfflineModeActivity::class.java)
        tap(game, 1, 4, 2, 5, 3)
        result(game)!!.requireView().findViewById<Button>(R.id.btn_close).performClick()
        assertTrue(game.isFinishing)
        // Closing finishes the activity without starting another one.
        assertNull(shadowOf(game).nextStartedActivity)
    }
}
