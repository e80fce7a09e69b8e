// Stand-in for an internal of Firestore, not the real SDK: the sync engine; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package g7;

import i7.o1_2;
import i7.p_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class l0_2 {
    /** Receives the view snapshots the engine emits. */
    public interface b_2 {
        void a(List<q0_2> snapshots);
    }

    /** The remote store: the targets it listens to, by target id. */
    public static final class a_2 {
        public final Map<Integer, o1_2> a = new HashMap<>();

        public void c(o1_2 target) {
            a.put(target.b, target);
        }
    }

    public final p_2 a;
    public final a_2 b;
    /** Active queries. */
    public final Map<h0_2, j0_2> c = new HashMap<>();
    /** Queries by target id. */
    public final Map<Integer, List<h0_2>> d_4 = new HashMap<>();
    /** Limbo changes by target id. */
    public final Map<Integer, List<?>> e = new HashMap<>();
    public b_2 n;

    public l0_2(p_2 a, a_2 b) {
        this.a = a;
        this.b = b;
    }

    /** Asserts that the callback is set before method runs. */
    public void g(String method) {
        d.d_2.h(n != null, "Trying to call %s before setting callback", method);
    }

    /** Tracks the limbo changes of a target. */
    public void o(int targetId, List<?> changes) {
        e.put(targetId, changes);
    }
}
