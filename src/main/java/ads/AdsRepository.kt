/*
 * Starts an asynchronous Firestore read of one ads document, chosen by device language, and hands
 * the result to AdsResultListener, which fills ads. loading is set first so callers can skip a
 * second read while one is pending.
 */
package ads

import android.content.Context
import java.util.Locale

class AdsRepository {

    var ads: ArrayList<AdItem>? = null
    var loading: Boolean = false

    fun load(context: Context, initializer: (() -> Unit)?) {
        loading = true
        var languageCode = Locale.getDefault().language

        if (FirebaseProvider.instance == null) {
            FirebaseProvider.instance = FirebaseProvider(context)
        }
        val firestore = FirebaseProvider.instance!!.firestore.value

        val coll = firestore.collection("ads")

        // Only these languages have their own ads document
        val languagesAr = arrayOf<String?>("ar",  "sk", "en");
        // A device language of "fr", for example, reads the "en" document.
        if (!languagesAr.contains(languageCode)) {
            languageCode = "en"
        }

        val docRef = coll.document(languageCode)
        val task = docRef.get()

        val continuation = AdsResultListener(this, initializer, context)

        task.addOnCompleteListener(continuation)
    }
}
