// Stand-in for an internal of Firestore, not the real SDK: the event manager: listeners by query; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package g7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class o_2 implements l0_2.b_2 {
    /** The listeners of one query and its latest view snapshot. */
    public static final class b_2 {
        public final List<i0_2> a = new ArrayList<>();
        public q0_2 b;
    }

    public final l0_2 a;
    public final Map<h0_2, b_2> b = new HashMap<>();
    /** Snapshots-in-sync events raised so far. */
    public int c;
    public e0_2 d = e0_2.UNKNOWN;

    /** Becomes the sync engine's callback. */
    public o_2(l0_2 a) {
        this.a = a;
        a.n = this;
    }

    /** Raises a snapshots-in-sync event. */
    public void b() {
        c++;
    }

    /** Offers each snapshot to its query's listeners and keeps it as their latest. */
    @Override
    public void a(List<q0_2> snapshots) {
        boolean raised = false;
        for (q0_2 snapshot : snapshots) {
            b_2 mapping = b.get(snapshot.a);
            if (mapping != null) {
                for (i0_2 listener : mapping.a) {
                    raised |= listener.a(snapshot);
                }
                mapping.b = snapshot;
            }
        }
        if (raised) {
            b();
        }
    }
}
