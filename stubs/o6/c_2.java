// Stand-in for an internal of Firestore, not the real SDK: its immutable sorted map; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package o6;

import java.util.TreeMap;

public class c_2<K, V> extends TreeMap<K, V> {
}
