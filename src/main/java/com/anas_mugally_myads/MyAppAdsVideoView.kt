/*
 * VideoView for ad videos that loops, starts playing once prepared and applies its mute flag as
 * player volume 0 or 1.
 */
package com.anas_mugally_myads

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

/** The ad's video: plays muted in a loop once prepared and tells [setStartPlayListener]. */
class MyAppAdsVideoView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs) {

    var isMute = true
        set(mute) {
            field = mute
            // Before preparation no player exists, so the flag is only stored here and is applied
            // when the video is prepared.
            applyVolume()
        }
    private var player: MediaPlayer? = null
    private var startPlayListener: (() -> Unit)? = null

    init {
        setOnPreparedListener { mp ->
            player = mp
            mp.isLooping = true
            applyVolume()
            start()
            // Called after start, so the listener sees the video already playing.
            startPlayListener?.invoke()
        }
    }

    fun setStartPlayListener(listener: () -> Unit) {
        startPlayListener = listener
    }

    private fun applyVolume() {
        val volume = if (isMute) 0f else 1f
        player?.setVolume(volume, volume)
    }
}
