// Stand-in for the Firebase Realtime Database SDK, not the real SDK: one in-memory tree shared by
// the process, value listeners called on the main looper. Only the members this app calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The tree: nested TreeMaps (children in key order) with String/Long/... leaves. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }

    /**
     * Needs no initialized FirebaseApp here, while the SDK's getInstance throws when no default
     * app exists.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Tests only: forgets the tree and its listeners (later getInstance() starts empty). */
    public static synchronized void reset() {
        instance = null;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "", "").child(path);
    }

    /**
     * Accepts any URL and keeps its scheme and host, while the SDK throws when the URL's host is
     * not the app's database.
     */
    public DatabaseReference getReferenceFromUrl(String url) {
        URI uri = URI.create(url);
        return new DatabaseReference(this, uri.getScheme() + "://" + uri.getAuthority(), "")
                .child(uri.getPath() == null ? "" : uri.getPath());
    }

    // ---- the tree ----

    /** The keys of a path, empty ones ("a//b", leading or trailing "/") left out. */
    static List<String> segments(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** The data under keys in node (a tree or a copy of one), null when missing. */
    static Object find(Object node, List<String> keys) {
        for (String key : keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** A deep copy of the data at path, or null when the node is missing. */
    synchronized Object read(String path) {
        return copy(find(root, segments(path)));
    }

    /**
     * Writes each value at its path (null removes the node) as one change, then tells the
     * listeners whose data changed.
     */
    synchronized void write(Map<String, Object> values) {
        List<Object> before = new ArrayList<>();
        for (Registration r : registrations) {
            before.add(read(r.ref.path));
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            // Values are stored as given apart from map copying, so an Integer reads back as an
            // Integer and a List or custom object stays whole, while the SDK stores numbers to
            // read back as Long or Double and turns lists and objects into child nodes.
            root = put(root, segments(e.getKey()), 0, copy(e.getValue()));
        }
        for (int i = 0; i < registrations.size(); i++) {
            Registration r = registrations.get(i);
            Object after = read(r.ref.path);
            if (!Objects.equals(before.get(i), after)) {
                deliver(r, after);
            }
        }
    }

    /** Returns node with value put at keys[i..]; empty maps are dropped, as the database has none. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) {
            return value;
        }
        TreeMap<String, Object> map = node instanceof Map
                ? (TreeMap<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(keys.get(i)), keys, i + 1, value);
        if (child == null) {
            map.remove(keys.get(i));
        } else {
            map.put(keys.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Maps become TreeMaps without null or empty children; other values are kept as they are. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(e.getValue());
            if (child != null) {
                map.put(String.valueOf(e.getKey()), child);
            }
        }
        return map.isEmpty() ? null : map;
    }

    // ---- listeners ----

    synchronized void addListener(DatabaseReference ref, ValueEventListener listener) {
        Registration r = new Registration(ref, listener);
        registrations.add(r);
        deliver(r, read(ref.path));
    }

    synchronized void removeListener(DatabaseReference ref, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.ref.path.equals(ref.path));
    }

    /** Posts the snapshot of this moment; a listener removed in the meantime is not called. */
    private void deliver(Registration r, Object data) {
        DataSnapshot snapshot = new DataSnapshot(r.ref, data);
        post(() -> {
            boolean registered;
            synchronized (this) {
                registered = registrations.contains(r);
            }
            if (registered) {
                r.listener.onDataChange(snapshot);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
