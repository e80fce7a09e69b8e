/*
 * Serves as both the video's start callback and the mute button's click handler. Starting reveals
 * the button and makes this object its listener, and each tap flips the mute flag and then
 * refreshes the icon.
 */
package ads

import android.view.View
import android.widget.ImageView
import com.anas_mugally_myads.MyAppAdsVideoView

/** Once the video plays, shows the mute button; a tap on it toggles the sound and its icon. */
class VideoStartListener(
    val muteView: ImageView?,
    val videoView: MyAppAdsVideoView,
    val updateIcon: () -> Unit
) : () -> Unit, View.OnClickListener {
    override fun invoke() {
        muteView?.visibility = View.VISIBLE
        muteView?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        videoView.isMute = !videoView.isMute
        updateIcon()
    }
}
