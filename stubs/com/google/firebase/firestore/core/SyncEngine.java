// Stand-in for an internal of Firestore, not the real SDK: the sync engine; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.firestore.util.Assert;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SyncEngine {
    /** Receives the view snapshots the engine emits. */
    public interface SyncEngineCallback {
        void onViewSnapshots(List<ViewSnapshot> snapshots);
    }

    public final LocalStore localStore;
    public final RemoteStore remoteStore;
    /** Active queries. */
    public final Map<Query, QueryView> queryViewsByQuery = new HashMap<>();
    /** Queries by target id. */
    public final Map<Integer, List<Query>> queriesByTarget = new HashMap<>();
    /** Limbo changes by target id. */
    public final Map<Integer, List<?>> limboChangesByTarget = new HashMap<>();
    public SyncEngineCallback syncEngineListener;

    public SyncEngine(LocalStore localStore, RemoteStore remoteStore) {
        this.localStore = localStore;
        this.remoteStore = remoteStore;
    }

    /** Asserts that the callback is set before method runs. */
    public void assertCallback(String method) {
        Assert.hardAssert(syncEngineListener != null, "Trying to call %s before setting callback", method);
    }

    /** Tracks the limbo changes of a target. */
    public void updateTrackedLimbos(int targetId, List<?> changes) {
        // Only stores the list, while the SDK's engine applies each limbo change, adding or
        // removing document references.
        limboChangesByTarget.put(targetId, changes);
    }
}
