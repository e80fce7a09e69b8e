// Stand-in for an internal of Firestore, not the real SDK: a view change: snapshot j and limbo changes k; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package h2;

public final class t_2 {
    public final Object j;
    public final Object k;

    public t_2(Object j, Object k) {
        this.j = j;
        this.k = k;
    }
}
