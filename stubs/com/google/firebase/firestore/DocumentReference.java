// Stand-in for the Cloud Firestore SDK, not the real SDK: one document of the in-memory store;
// its Tasks complete on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** The document as it is now; its data is null when the document does not exist. */
    public Task<DocumentSnapshot> get() {
        Map<String, Object> data;
        synchronized (firestore) {
            data = firestore.documents.get(path);
        }
        return complete(new DocumentSnapshot(data == null ? null : new HashMap<>(data)));
    }

    /** Replaces the document's fields with data. */
    public Task<Void> set(Map<String, Object> data) {
        synchronized (firestore) {
            // Stores a shallow copy of the values as given, while the SDK converts them, so an
            // Integer reads back as a Long.
            firestore.documents.put(path, new HashMap<>(data));
        }
        return complete(null);
    }

    private static <T> Task<T> complete(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(result));
        return source.getTask();
    }
}
