// Stand-in for an internal of Firestore, not the real SDK: a query's target; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package g7;

public final class m0_2 {
    public final String a;

    public m0_2(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof m0_2 && ((m0_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
