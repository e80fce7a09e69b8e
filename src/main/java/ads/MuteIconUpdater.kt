/*
 * Keeps the ad's mute button icon in step with the video's mute flag; with a null button the call
 * does nothing.
 */
package ads

import android.widget.ImageView
import com.anas_mugally_myads.MyAppAdsVideoView

/** Sets the mute button's icon to the video's sound state. */
class MuteIconUpdater(val muteView: ImageView?, val videoView: MyAppAdsVideoView) : () -> Unit {
    override fun invoke() {
        muteView?.setImageResource(
            if (videoView.isMute) android.R.drawable.ic_lock_silent_mode
            else android.R.drawable.ic_lock_silent_mode_off
        )
    }
}
