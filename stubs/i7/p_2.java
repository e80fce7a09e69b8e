// Stand-in for an internal of Firestore, not the real SDK: the local store; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable, app.font.ViewTask and app.font.DispatchTask.
package i7;

import androidx.appcompat.widget.l_2;

import com.google.protobuf.ByteString;

import g7.h0_2;
import g7.m0_2;
import j7.i_2;
import o6.c_2;
import o6.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class p_2 {
    /** What "Allocate target" hands back. */
    public static final class a_2 {
        public o1_2 a;
        public int b;
    }

    /** The persistence: runs transactions, holds the reference delegate. */
    public static final class b_2 {
        private final g_2 delegate;

        b_2(g_2 delegate) {
            this.delegate = delegate;
        }

        public void U(String action, Runnable transaction) {
            transaction.run();
        }

        public g_2 z() {
            return delegate;
        }
    }

    /** The reference delegate: keys left without a reference, targets dropped from the cache. */
    public static final class g_2 {
        public final Set<i_2> a = new HashSet<>();
        private final f_2 cache;

        g_2(f_2 cache) {
            this.cache = cache;
        }

        public void a(i_2 key) {
            a.add(key);
        }

        public void d(o1_2 target) {
            cache.a.remove(target.a);
        }
    }

    /** The mutation queue: keeps the last stream token. */
    public static final class d_2 {
        public ByteString a = ByteString.EMPTY;

        public void f(ByteString token) {
            a = token;
        }
    }

    /** The reference set: document keys referenced by each target id. */
    public static final class h_2 {
        public final Map<Integer, List<i_2>> a = new HashMap<>();

        /** Removes and returns the keys of the target id. */
        public e_2<i_2> h(int targetId) {
            List<i_2> keys = a.remove(targetId);
            return new e_2<>(keys == null ? new ArrayList<>() : keys);
        }
    }

    /** The target cache: target data by target, and the highest id handed out. */
    public static final class f_2 {
        public final Map<m0_2, o1_2> a = new HashMap<>();
        public int b;

        public o1_2 d(m0_2 target) {
            return a.get(target);
        }
    }

    public final f_2 i = new f_2();
    public final b_2 a = new b_2(new g_2(i));
    /** Local documents by key. */
    public final c_2<i_2, Object> b = new c_2<>();
    public final d_2 c = new d_2();
    public final h_2 h = new h_2();
    /** Target data by target id. */
    public final Map<Integer, o1_2> j = new HashMap<>();
    /** Target ids by target. */
    public final Map<m0_2, Integer> k = new HashMap<>();

    /** Runs a query: the local documents under its path, and the keys its target holds. */
    public l_2 a(h0_2 query, boolean usePreviousResults) {
        c_2<i_2, Object> documents = new c_2<>();
        for (Map.Entry<i_2, Object> e : b.entrySet()) {
            if (e.getKey().a.startsWith(query.a + "/")) {
                documents.put(e.getKey(), e.getValue());
            }
        }
        Integer targetId = k.get(query.f());
        List<i_2> keys = targetId == null ? null : h.a.get(targetId);
        return new l_2(documents, new e_2<>(keys == null ? new ArrayList<>() : keys));
    }
}
