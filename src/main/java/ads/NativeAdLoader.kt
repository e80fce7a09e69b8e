/*
 * Picks ads from a shared AdsRepository in rotating order and renders them into a caller's
 * ViewGroup, using a cached video when one is available and an image otherwise. showAd asks nextAd
 * for an item. While the list is not loaded, nextAd starts the load with this loader as the
 * completion callback and returns null, and showAd then queues a ShowAdTask in pendingActions.
 * When AdsResultListener publishes the list it calls invoke, which drains that queue. The rotation
 * position is kept in shared preferences so it carries over between launches.
 */
package ads

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.anas_mugally_myads.MyAppAdsVideoView
import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R
import java.io.File
import java.util.Collections

class NativeAdLoader(activity: FragmentActivity) : () -> Unit {

    companion object {
        /**
         * Static fields for Java callers; repository must be assigned before nextAd runs, because
         * nextAd dereferences it with !!.
         */
        @JvmField
        var instance: NativeAdLoader? = null
        @JvmField
        var repository: AdsRepository? = null
    }

    var context: Context = activity
    // Directory that holds the cached ad videos
    val cacheDir: Lazy<String> = lazy {
        context.cacheDir.absolutePath
    }
    val pendingActions = ArrayList<Runnable>()
    var adIndex: Int

    init {
        // The default of -1 makes the first nextAd call on a fresh install return index 0.
        adIndex = context.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE).getInt(NativeAdLoader::class.java.name, -1)
    }

    override fun invoke() {
        // The queue is copied and cleared before running, so a Runnable that queues new work adds
        // to an empty list rather than to the one being iterated.
        for (runnable in pendingActions.toList().also { pendingActions.clear() }) {
            runnable.run()
        }
        Log.d("adkit_ads", "invoke")
    }

    fun nextAd(): AdItem? {
        val repository_ = repository!!;
        if (repository_.ads == null) {
            if (!repository_.loading) {
                repository_.load(context, this)
            }
            return null
        }
        val ads = repository_.ads
        Log.d("adkit_myads", adIndex.toString())
        // Rotate through the ads and remember the position
        if (adIndex < ads!!.size - 1) {
            adIndex++
        } else {
            adIndex = 0
        }
        context.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE).edit().putInt(NativeAdLoader::class.java.name, adIndex).apply()
        return ads[adIndex]
    }

    fun incrementCounter(field: String) {
        try {
            val packageArray = context.packageName.split(".")
            val packageName = packageArray[packageArray.size - 1]
            if (FirebaseProvider.instance == null) {
                FirebaseProvider.instance = FirebaseProvider(context)
            }
            // For package a.b.game and field clicks the node is game/clicks. A node with no
            // children starts at 1, otherwise its count child plus 1 is written back, and any
            // failure is silently dropped.
            val ref = FirebaseProvider.instance!!.database.value.getReference("$packageName/$field")
            ref.get().addOnSuccessListener { ds: DataSnapshot ->
                try {
                    val counter = if (ds.childrenCount > 0) {
                        ds.child("count").value.toString().toLong() + 1L
                    } else {
                        1L
                    }
                    ref.updateChildren(Collections.singletonMap("count", counter))
                } catch (ignore: Exception) {
                }
            }
        } catch (ignore: Exception){
        }

    }

    fun bindAdView(adView: ViewGroup, adLayout: Int, adsItem: AdItem) {
        val mAdView = adView.findViewById<View>(R.id.app_naitve)
        // An existing app_naitve view inside adView is reused in place; otherwise the layout is
        // inflated, and at the end it replaces all of adView's children.
        val nativeView: View = if (mAdView == null) {
            LayoutInflater.from(context).inflate(adLayout, null)
        } else {
            mAdView
        }
        nativeView.visibility = View.VISIBLE

        // Returns before any Glide load when the hosting activity is already destroyed.
        if (nativeView.context is AppCompatActivity) {
            if ((nativeView.context as AppCompatActivity).isDestroyed) {
                return
            }
        }
        val viewContext = nativeView.context ?: return
        Glide.with(viewContext).load(adsItem.imageUrl).into(nativeView.findViewById<ImageView>(R.id.image_ad))

        ///mp4
        if (nativeView.findViewById<View?>(R.id.ad_media) != null || nativeView.findViewById<View>(R.id.ad_image_media) != null) {
            val adMediaView = nativeView.findViewById<View>(R.id.ad_media) as MyAppAdsVideoView
            val adImageView = nativeView.findViewById<View>(R.id.ad_image_media) as ImageView
            val adMuteUnmuteView = nativeView.findViewById<ImageView>(R.id.mute_unmute_sound)

            // Clears the previous ad's video and image, which a reused view still holds, and hides
            // the mute icon until a video is set up.
            adMediaView.setVideoURI(null)
            adImageView.setImageBitmap(null)
            adMuteUnmuteView?.visibility = View.GONE

            val simpleTarget = ImageFallback(this, adMediaView, adImageView, adsItem)

            // The video path needs a non-empty videoUrl, API 26 or later, and a non-empty file at
            // cacheDir/<id>.mp4. Every other case invokes the image fallback, which is also handed
            // to the error listener for playback errors.
            if (adsItem.videoUrl.isNotEmpty() && Build.VERSION.SDK_INT >= 26) {
                val cacheFileMp4 = cacheDir.value + "/" + adsItem.id + ".mp4"
                val filePath = File(Uri.parse(cacheFileMp4).path)
                if (filePath.isFile && filePath.length() > 0) {
                    adMediaView.setOnErrorListener(VideoErrorListener(simpleTarget))
                    val uri = Uri.parse(cacheFileMp4)

                    adMediaView.visibility = View.VISIBLE
                    adImageView.visibility = View.GONE

                    val mutBitmap = MuteIconUpdater(adMuteUnmuteView , adMediaView)
                    adMediaView.setAudioFocusRequest(0);
                    adMediaView.setVideoURI(uri);

                    // The mute icon updater runs once now and is also handed to the start
                    // listener.
                    mutBitmap()
                    adMediaView.setStartPlayListener(VideoStartListener(adMuteUnmuteView, adMediaView, mutBitmap))

                } else {
                    simpleTarget()
                }
            } else {
                simpleTarget()
            }

        }

        (nativeView.findViewById<View>(R.id.text_title_ad) as TextView).text = adsItem.name
        (nativeView.findViewById<View>(R.id.text_description_ad) as TextView).text = adsItem.description
        val click = AdClickListener(nativeView, adsItem, this)
        nativeView.setOnClickListener(click)
        val linkButton = nativeView.findViewById<View>(R.id.go_to_link)
        linkButton.setOnClickListener(click)
        if (linkButton is Button) {
            linkButton.text = adsItem.buttonText
        }
        if (mAdView == null) {
            adView.removeAllViews()
            adView.addView(nativeView)
        }
    }

    fun showAd(viewGroup: ViewGroup) {
        val adsItem = nextAd()
        if (adsItem == null) {
            pendingActions.add(ShowAdTask(this, viewGroup))
            return
        }
        bindAdView(viewGroup, R.layout.myapp_naitve_small, adsItem)
        // Once an ad is bound, any actions queued while loading are run and the queue is emptied.
        for (act in pendingActions) {
            act.run()
        }
        pendingActions.clear()
    }
}
