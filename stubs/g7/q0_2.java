// Stand-in for an internal of Firestore, not the real SDK: a view snapshot; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package g7;

import o6.c_2;

public final class q0_2 {
    public final h0_2 a;
    public final c_2 b;

    public q0_2(h0_2 a, c_2 b) {
        this.a = a;
        this.b = b;
    }
}
