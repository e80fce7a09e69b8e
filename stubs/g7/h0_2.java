// Stand-in for an internal of Firestore, not the real SDK: a query on a path; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package g7;

public final class h0_2 {
    public final String a;
    private m0_2 target;

    public h0_2(String a) {
        this.a = a;
    }

    /** The query's target, made once. */
    public m0_2 f() {
        if (target == null) {
            target = new m0_2(a);
        }
        return target;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h0_2 && ((h0_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
