// Stand-in for an internal of Firestore, not the real SDK: the event manager: listeners by query; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventManager implements SyncEngine.SyncEngineCallback {
    /** The listeners of one query and its latest view snapshot. */
    public static final class QueryListenersInfo {
        public final List<QueryListener> listeners = new ArrayList<>();
        public ViewSnapshot viewSnapshot;
    }

    public final SyncEngine syncEngine;
    public final Map<Query, QueryListenersInfo> queries = new HashMap<>();
    /** Snapshots-in-sync events raised so far. */
    public int snapshotsInSyncEvents;
    public OnlineState onlineState = OnlineState.UNKNOWN;

    /** Becomes the sync engine's callback. */
    public EventManager(SyncEngine syncEngine) {
        this.syncEngine = syncEngine;
        syncEngine.syncEngineListener = this;
    }

    /** Raises a snapshots-in-sync event. */
    public void raiseSnapshotsInSyncEvent() {
        // Only counts, while the SDK's event manager calls its snapshots-in-sync listeners here.
        snapshotsInSyncEvents++;
    }

    /** Offers each snapshot to its query's listeners and keeps it as their latest. */
    @Override
    public void onViewSnapshots(List<ViewSnapshot> snapshots) {
        boolean raised = false;
        for (ViewSnapshot snapshot : snapshots) {
            QueryListenersInfo info = queries.get(snapshot.query);
            if (info != null) {
                for (QueryListener listener : info.listeners) {
                    raised |= listener.onViewSnapshot(snapshot);
                }
                info.viewSnapshot = snapshot;
            }
        }
        if (raised) {
            raiseSnapshotsInSyncEvent();
        }
    }
}
