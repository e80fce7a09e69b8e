// Stand-in for the Firebase Realtime Database SDK, not the real SDK: a location in the in-memory
// tree of FirebaseDatabase. Only the members this app calls.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    final FirebaseDatabase database;
    final String url;
    /** Keys from the root joined by "/", "" for the root. */
    final String path;

    DatabaseReference(FirebaseDatabase database, String url, String path) {
        this.database = database;
        this.url = url;
        this.path = path;
    }

    /**
     * Joins the path with no check on its keys, while the SDK throws on keys holding characters
     * such as . # $ [ ].
     */
    public DatabaseReference child(String pathString) {
        List<String> keys = FirebaseDatabase.segments(path + "/" + pathString);
        return new DatabaseReference(database, url, String.join("/", keys));
    }

    /** The last key of the path, null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(database, url, "");
    }

    /** Writes a String, Long, Map ... here; null removes the node. */
    public void setValue(Object value) {
        // Returns nothing here, while the SDK's setValue and updateChildren return a Task for the
        // write.
        database.write(Collections.singletonMap(path, value));
    }

    /** Writes each value at its (relative) path under this node, as one change. */
    public void updateChildren(Map<String, ?> update) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, ?> e : update.entrySet()) {
            values.put(child(e.getKey()).path, e.getValue());
        }
        database.write(values);
    }

    /** The node's data once, as a Task completed on the main looper. */
    public Task<DataSnapshot> get() {
        TaskCompletionSource<DataSnapshot> source = new TaskCompletionSource<>();
        DataSnapshot snapshot = new DataSnapshot(this, database.read(path));
        FirebaseDatabase.post(() -> source.setResult(snapshot));
        return source.getTask();
    }

    /** Called on the main looper with the node's snapshot now, then after each change of it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    @Override
    public String toString() {
        return url + "/" + path;
    }
}
