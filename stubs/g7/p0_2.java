// Stand-in for an internal of Firestore, not the real SDK: a query's view; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package g7;

import java.util.ArrayList;

import h2.t_2;
import m7.b0_2;
import o6.c_2;
import o6.e_2;

public final class p0_2 {
    public final h0_2 a;
    /** Sync state: 1 local, 3 once a target change marked it current. */
    public int b = 1;
    /** The keys the server holds for the query. */
    public final e_2 d;

    public p0_2(h0_2 a, e_2 d) {
        this.a = a;
        this.d = d;
    }

    /** The documents the view will show (the stand-in keeps no earlier ones to merge). */
    public c_2 c(c_2 documents, Object previousChanges) {
        return documents;
    }

    /** Applies documents and a target change: a view snapshot, with no limbo changes. */
    public t_2 a(c_2 documents, b0_2 change) {
        if (change != null && change.b) {
            b = 3;
        }
        return new t_2(new q0_2(a, documents), new ArrayList<>());
    }
}
