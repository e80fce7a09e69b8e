// Stand-in for an internal of Firestore, not the real SDK: the "Allocate target" transaction; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package i7;

import g7.m0_2;

public final class n_2 implements Runnable {
    private final p_2 store;
    private final p_2.a_2 allocation;
    private final m0_2 target;

    public n_2(p_2 store, p_2.a_2 allocation, m0_2 target) {
        this.store = store;
        this.allocation = allocation;
        this.target = target;
    }

    /** Gives the target the next id and puts its data in the target cache. */
    @Override
    public void run() {
        allocation.b = ++store.i.b;
        allocation.a = new o1_2(target, allocation.b);
        store.i.a.put(target, allocation.a);
    }
}
