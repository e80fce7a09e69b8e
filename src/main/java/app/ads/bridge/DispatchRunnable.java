/*
 * Runs one of three deferred actions chosen by kind. Kind 0 fires a dismiss callback. Kind 1
 * registers a Firestore query listener and, for the first listener of its query, sets up the
 * target and the initial view in the sync engine. Any other kind stamps an ExponentialBackoff's
 * attempt time and then runs a Runnable. ctx and action are untyped and are cast per kind, so a
 * wrong pairing throws ClassCastException inside run.
 */
package app.ads.bridge;

import com.ads.appAds.Ads.AdsController;
import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.OnlineState;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.core.QueryView;
import com.google.firebase.firestore.core.SyncEngine;
import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.core.View;
import com.google.firebase.firestore.core.ViewChange;
import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.local.AllocateTarget;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.QueryResult;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.remote.TargetChange;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.ExponentialBackoff;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Runs one of several deferred actions, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 for the dismiss callback, 1 for listener registration, and any
     * other value for the backoff-stamped action.
     */
    public final int kind;
    /**
     * Its type depends on kind: a Function0 for 0, a FirestoreClient for 1, and an
     * ExponentialBackoff otherwise; only kind 0 checks it for null.
     */
    public final Object ctx;
    /**
     * A DismissListener for kind 0, a QueryListener for kind 1, and a Runnable otherwise.
     */
    public final Object action;

    public DispatchRunnable(int kind, Object ctx, Object action) {
        this.kind = kind;
        this.ctx = ctx;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // The Function0 takes priority; the listener is used only when no callback was
                // given, and nothing happens when both are null.
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) ctx;
                AdsController.DismissListener listener = (AdsController.DismissListener) action;
                if (callback != null) {
                    callback.invoke();
                } else if (listener != null) {
                    listener.onDismissed();
                }
            }
            case 1 -> {
                // Registers the listener; the first listener of a query also starts listening to it.
                FirestoreClient client = (FirestoreClient) ctx;
                QueryListener listener = (QueryListener) action;
                EventManager eventManager = client.eventManager;
                Query query = listener.query;
                EventManager.QueryListenersInfo queryInfo = eventManager.queries.get(query);
                // Only the first listener for a query creates the entry; later listeners join its
                // list.
                boolean firstListen = queryInfo == null;
                if (firstListen) {
                    queryInfo = new EventManager.QueryListenersInfo();
                    eventManager.queries.put(query, queryInfo);
                }
                queryInfo.listeners.add(listener);
                // The listener adopts the event manager's current online state before any snapshot
                // is offered, and that state feeds the initial-event check just below.
                OnlineState onlineState = listener.onlineState = eventManager.onlineState;
                ViewSnapshot snapshot = listener.snapshot;
                boolean raisedEvent;
                // An initial event can only come from a snapshot the listener already holds and
                // has not yet raised; the assertion after this requires that a newly registered
                // listener never takes this path.
                if (snapshot != null && !listener.raisedInitialEvent && listener.shouldRaiseInitialEvent(snapshot, onlineState)) {
                    listener.raiseInitialEvent(listener.snapshot);
                    raisedEvent = true;
                } else {
                    raisedEvent = false;
                }
                Assert.hardAssert(
                        !raisedEvent,
                        "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.");
                // The query's latest snapshot is offered to the newcomer, and the snapshots-in-sync
                // event is raised only when the listener accepts it.
                ViewSnapshot querySnapshot = queryInfo.viewSnapshot;
                if (querySnapshot != null && listener.onViewSnapshot(querySnapshot)) {
                    eventManager.raiseSnapshotsInSyncEvent();
                }
                // Only a query with no earlier listener is set up in the sync engine; later
                // listeners reuse the view built here and are served from queryInfo.viewSnapshot
                // above.
                if (firstListen) {
                    SyncEngine syncEngine = eventManager.syncEngine;
                    syncEngine.assertCallback("listen");
                    Assert.hardAssert(
                            !syncEngine.queryViewsByQuery.containsKey(query),
                            "We already listen to query: %s", query);
                    LocalStore localStore = syncEngine.localStore;
                    Target target = query.toTarget();
                    // An existing cached TargetData is reused with its target id; otherwise a
                    // persistence transaction allocates one and fills the holder with the new id
                    // and data.
                    TargetData targetData = localStore.targetCache.getTargetData(target);
                    int targetId;
                    if (targetData != null) {
                        targetId = targetData.targetId;
                    } else {
                        LocalStore.AllocateQueryHolder holder = new LocalStore.AllocateQueryHolder();
                        localStore.persistence.runTransaction("Allocate target",
                                new AllocateTarget(localStore, holder, target));
                        targetId = holder.targetId;
                        targetData = holder.cached;
                    }
                    // The target is indexed by id and by target only when it is not already
                    // tracked, so a repeated listen keeps the first stored TargetData.
                    if (localStore.targetDataByTarget.get(targetId) == null) {
                        localStore.targetDataByTarget.put(targetId, targetData);
                        localStore.targetIdByTarget.put(target, targetId);
                    }
                    syncEngine.remoteStore.listen(targetData);
                    // activeTargetId is read from the same TargetData passed to the remote store,
                    // so the view, the limbo tracking and queriesByTarget below all use that id.
                    int activeTargetId = targetData.targetId;
                    QueryResult queryResult = syncEngine.localStore.executeQuery(query, true);
                    TargetChange change;
                    // When another query already maps to this target, a TargetChange with an empty
                    // token and empty key sets is built, marked current when the first such
                    // query's view has syncState 3; with no sharing query the change stays null.
                    if (syncEngine.queriesByTarget.get(activeTargetId) != null) {
                        Query existing = syncEngine.queriesByTarget.get(activeTargetId).get(0);
                        boolean current = syncEngine.queryViewsByQuery.get(existing).view.syncState == 3;
                        ImmutableSortedSet<DocumentKey> emptyKeys = DocumentKey.EMPTY_KEY_SET;
                        change = new TargetChange(ByteString.EMPTY, current, emptyKeys, emptyKeys, emptyKeys);
                    } else {
                        change = null;
                    }
                    // The view starts from the remote keys of the local result, computes document
                    // changes from the local documents and applies the change built above, which
                    // yields the first snapshot and any limbo changes.
                    View view = new View(query, queryResult.remoteKeys);
                    ViewChange viewChange = view.applyChanges(
                            view.computeDocChanges(queryResult.documents, null),
                            change);
                    // Limbo key changes from the first view are handed to the sync engine under
                    // the active target id.
                    syncEngine.updateTrackedLimbos(activeTargetId, viewChange.limboChanges);
                    QueryView queryView = new QueryView(query, activeTargetId, view);
                    syncEngine.queryViewsByQuery.put(query, queryView);
                    // A target can serve several queries, so its list is created on first use and
                    // this query is then appended to it.
                    if (!syncEngine.queriesByTarget.containsKey(activeTargetId)) {
                        syncEngine.queriesByTarget.put(activeTargetId, new ArrayList<>(1));
                    }
                    syncEngine.queriesByTarget.get(activeTargetId).add(query);
                    ViewSnapshot viewSnapshot = viewChange.snapshot;
                    SyncEngine.SyncEngineCallback snapshotsConsumer = syncEngine.syncEngineListener;
                    // The single initial snapshot goes to the sync engine's listener as a
                    // one-element list.
                    List singleton = Collections.singletonList(viewSnapshot);
                    snapshotsConsumer.onViewSnapshots(singleton);
                }
            }
            // The backoff's time is stamped before the action runs, so the time is recorded even
            // if the action throws.
            default -> {
                ExponentialBackoff backoff = (ExponentialBackoff) ctx;
                Runnable action = (Runnable) this.action;
                backoff.lastAttemptTime = new Date().getTime();
                action.run();
            }
        }
    }
}
