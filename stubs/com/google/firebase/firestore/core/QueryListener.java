// Stand-in for an internal of Firestore, not the real SDK: a query listener; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

public final class QueryListener {
    public final Query query;
    /** Whether the first event was raised. */
    public boolean raisedInitialEvent;
    public OnlineState onlineState;
    /** The latest snapshot. */
    public ViewSnapshot snapshot;

    public QueryListener(Query query) {
        this.query = query;
    }

    /** A first event may be raised unless offline. */
    public boolean shouldRaiseInitialEvent(ViewSnapshot snapshot, OnlineState onlineState) {
        // Ignores the snapshot, while the SDK's check also weighs whether it came from cache and
        // can raise while offline.
        return onlineState != OnlineState.OFFLINE;
    }

    /** Raises an event with snapshot. */
    public void raiseInitialEvent(ViewSnapshot snapshot) {
        raisedInitialEvent = true;
        this.snapshot = snapshot;
    }

    /** Takes a view snapshot; returns whether it raised an event. */
    public boolean onViewSnapshot(ViewSnapshot snapshot) {
        this.snapshot = snapshot;
        if (!raisedInitialEvent && !shouldRaiseInitialEvent(snapshot, onlineState)) {
            return false;
        }
        raiseInitialEvent(snapshot);
        return true;
    }
}
