/*
 * Fallback run when the ad video cannot be used: it hides the video view, reveals the image view
 * and has Glide load the ad's image URL into it.
 */
package ads

import android.view.View
import android.widget.ImageView
import com.anas_mugally_myads.MyAppAdsVideoView
import com.bumptech.glide.Glide

/** Shows the ad's image in place of its video (no cached video, or the video failed). */
class ImageFallback(
    val loader: NativeAdLoader,
    val videoView: MyAppAdsVideoView,
    val imageView: ImageView,
    val adsItem: AdItem
) : () -> Unit {
    override fun invoke() {
        videoView.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        Glide.with(loader.context).load(adsItem.imageUrl).into(imageView)
    }
}
