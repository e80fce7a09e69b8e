/*
 * Reads the stored player id text from app-private storage; use closes the reader even when
 * reading fails.
 */
package app.font

import android.content.Context
import java.io.FileNotFoundException

object FontLoader {
    /**
     * Reads the private file "player_id"; "" when it does not exist yet.
     */
    fun load(context: Context): String = try {
        context.openFileInput("player_id").bufferedReader().use { it.readText() }
    } catch (e: FileNotFoundException) {
        ""
    }
}
