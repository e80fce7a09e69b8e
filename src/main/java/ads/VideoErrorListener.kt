/*
 * Routes any media player error to the fallback action.
 */
package ads

import android.media.MediaPlayer

/** A video that cannot play falls back to the image. */
class VideoErrorListener(val fallback: () -> Unit) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        fallback()
        // Returning true marks the error handled, so the player does not go on to report
        // completion.
        return true
    }
}
