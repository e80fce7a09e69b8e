// Stand-in for an internal of Firestore, not the real SDK: an active query: its target id and view; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package g7;

public final class j0_2 {
    public final h0_2 a;
    public final int b;
    public final p0_2 c;

    public j0_2(h0_2 a, int b, p0_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
