// Stand-in for an internal of Firestore, not the real SDK: the "Allocate target" transaction; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.core.Target;

public final class AllocateTarget implements Runnable {
    private final LocalStore localStore;
    private final LocalStore.AllocateQueryHolder holder;
    private final Target target;

    public AllocateTarget(LocalStore localStore, LocalStore.AllocateQueryHolder holder, Target target) {
        this.localStore = localStore;
        this.holder = holder;
        this.target = target;
    }

    /** Gives the target the next id and puts its data in the target cache. */
    @Override
    public void run() {
        // Always takes a new id, while the SDK reuses the data of a target already cached.
        holder.targetId = ++localStore.targetCache.highestTargetId;
        holder.cached = new TargetData(target, holder.targetId);
        localStore.targetCache.targets.put(target, holder.cached);
    }
}
