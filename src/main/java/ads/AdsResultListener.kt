/*
 * Turns a completed Firestore document read into the repository's ad list. Each top-level field of
 * the document is one ad, with a key parsed as its numeric id and a value holding a map of fields.
 * Entries that point at this app's own package, are disabled, or fail to parse are skipped. The
 * remaining ads are sorted by id, published on the repository, and only then is the initializer
 * called, so queued work finds the list in place.
 */
package ads

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

class AdsResultListener(val repository: AdsRepository, val initializer: (() -> Unit)?, val context: Context) : OnCompleteListener<DocumentSnapshot> {

    override fun onComplete(task: Task<DocumentSnapshot>) {

        if (task.exception != null) {
            //Handle error
            repository.ads = null
            // A failed read leaves ads null and clears loading, so the next nextAd call starts a
            // fresh read.
            repository.loading = false
        } else {
            val ads = ArrayList<AdItem>()
            val remoteConfig: DocumentSnapshot? = task.result
            if (remoteConfig != null) {
                val remoteAds = remoteConfig.data
                if (remoteAds != null) {
                    for ((key1, value1) in remoteAds) {
                        val map = value1 as Map<String, *>
                        // Any exception inside this block, such as a non-numeric key failing
                        // toLong, drops only this entry.
                        try {
                            val remote = map["urlApp"].toString()
                            // An ad whose urlApp contains this app's package name is left out, so
                            // the app never shows itself; if isEnabled is present it must also
                            // read as "true", ignoring case.
                            var isApp = !remote.contains(context.packageName)
                            val isAppStr = map["isEnabled"]
                            if (isAppStr != null) {
                                isApp = isApp && isAppStr.toString().toBoolean()
                            }
                            if (isApp) {
                                val adsItem =  AdItem(
                                    key1.toString().toLong(),
                                    map["nameApp"].toString(),
                                    map["decApp"].toString(),
                                    remote,
                                    map["urlImageApp"].toString(),
                                    map["urlVideoApp"].toString(),
                                    map["btnOpText"].toString(),
                                    128
                                )
                                ads.add(adsItem)
                            }
                        } catch (ignore: Exception) {
                        }
                    }
                }
            }
            // An empty result keeps ads null and clears loading, so the next nextAd call retries.
            if (ads.size == 0) {
                repository.loading = false
                return
            }

            // Order the ads by id, highest first
            for (i in 0 until ads.size) {
                for (j in i + 1 until ads.size) {
                    // Swapping whenever a later id is larger leaves the largest remaining id at
                    // position i, e.g. ids 3,7,5 become 7,3,5 and then 7,5,3.
                    if (ads[i].id < ads[j].id) {
                        val swap = ads[i]
                        ads[i] = ads[j]
                        ads[j] = swap
                    }
                }
            }

            repository.ads = ads
            if (initializer != null) {
                initializer()
            }
            Log.d("adkit_ads", (initializer == null).toString())
        }
    }
}
