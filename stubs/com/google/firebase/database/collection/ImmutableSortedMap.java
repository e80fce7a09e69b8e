// Stand-in for an internal of Firebase, not the real SDK: the immutable sorted map that Firestore uses; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.database.collection;

import java.util.TreeMap;

/**
 * A mutable TreeMap here, while the SDK's map is immutable and its insert and remove return new
 * maps.
 */
public class ImmutableSortedMap<K, V> extends TreeMap<K, V> {
}
