// Stand-in for an internal of Firestore, not the real SDK: a query listener; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package g7;

public final class i0_2 {
    public final h0_2 a;
    /** Whether the first event was raised. */
    public boolean d_4;
    public e0_2 e;
    /** The latest snapshot. */
    public q0_2 f;

    public i0_2(h0_2 a) {
        this.a = a;
    }

    /** A first event may be raised unless offline. */
    public boolean c(q0_2 snapshot, e0_2 onlineState) {
        return onlineState != e0_2.OFFLINE;
    }

    /** Raises an event with snapshot. */
    public void b(q0_2 snapshot) {
        d_4 = true;
        f = snapshot;
    }

    /** Takes a view snapshot; returns whether it raised an event. */
    public boolean a(q0_2 snapshot) {
        f = snapshot;
        if (!d_4 && !c(snapshot, e)) {
            return false;
        }
        b(snapshot);
        return true;
    }
}
