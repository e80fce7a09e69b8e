/*
 * Holds a context and lazily created Firestore and Realtime Database handles; neither SDK instance
 * is fetched until its value is first read.
 */
package ads

import android.content.Context
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore

/** Shared access to Firestore (the ads) and the Realtime Database (the click counters). */
class FirebaseProvider(val context: Context) {

    companion object {
        var instance: FirebaseProvider? = null
    }

    val firestore: Lazy<FirebaseFirestore> = lazy { FirebaseFirestore.getInstance() }
    val database: Lazy<FirebaseDatabase> = lazy { FirebaseDatabase.getInstance() }
}
