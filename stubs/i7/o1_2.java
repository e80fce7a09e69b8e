// Stand-in for an internal of Firestore, not the real SDK: a target's data; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable and app.font.ViewTask.
package i7;

import g7.m0_2;

public final class o1_2 {
    public final m0_2 a;
    public final int b;

    public o1_2(m0_2 a, int b) {
        this.a = a;
        this.b = b;
    }
}
