package app.ads.bridge;

import com.ads.appAds.Ads.AdsController;
import com.google.protobuf.ByteString;

import g7.e0_2;
import g7.h0_2;
import g7.i0_2;
import g7.j0_2;
import g7.l0_2;
import g7.m0_2;
import g7.p0_2;
import g7.q0_2;

import i7.o1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Runs one of several deferred actions, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object ctx;
    public final Object action;

    public DispatchRunnable(int kind, Object ctx, Object action) {
        this.kind = kind;
        this.ctx = ctx;
        this.action = action;
    }

    @Override
    public final void run() {
        // Each kind expects ctx and action of specific types, and a mismatch fails at the casts.
        switch (kind) {
            // This uses the same order as ActionRunnable kind 0: callback first, dismiss listener
            // only as a fallback.
            case 0 -> {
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
                g7.u_2 store = (g7.u_2) ctx;
                i0_2 listener = (i0_2) action;
                g7.o_2 online = store.h;
                h0_2 queryKey = listener.a;
                g7.o_2.b_2 mapping = (g7.o_2.b_2) online.b.get(queryKey);
                // Only the first listener for a query key creates the mapping; later listeners
                // join its list.
                boolean needsQuery = mapping == null;
                if (needsQuery) {
                    mapping = new g7.o_2.b_2();
                    online.b.put(queryKey, mapping);
                }
                mapping.a.add(listener);
                e0_2 onlineState = listener.e = online.d;
                q0_2 snapshot = listener.f;
                boolean raisedEvent;
                // A new listener raises an event only if it already holds a snapshot, and the
                // check below requires that it does not.
                if (snapshot != null && !listener.d_4 && listener.c(snapshot, onlineState)) {
                    listener.b(listener.f);
                    raisedEvent = true;
                } else {
                    raisedEvent = false;
                }
                d.d_2.h(
                        !raisedEvent,
                        "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.");
                // The query's latest snapshot is offered to the newcomer, and online.b() runs only
                // when the listener accepts it.
                q0_2 mappingSnapshot = mapping.b;
                if (mappingSnapshot != null && listener.a(mappingSnapshot)) {
                    online.b();
                }
                if (needsQuery) {
                    l0_2 local = online.a;
                    local.g("listen");
                    d.d_2.h(
                            !local.c.containsKey(queryKey),
                            "We already listen to query: %s", queryKey);
                    i7.p_2 localStore = local.a;
                    m0_2 target = queryKey.f();
                    // A stored target for this query is reused; otherwise a new one is allocated
                    // through the call labelled "Allocate target".
                    o1_2 targetData = localStore.i.d(target);
                    int targetId;
                    if (targetData != null) {
                        targetId = targetData.b;
                    } else {
                        i7.p_2.a_2 allocation = new i7.p_2.a_2();
                        localStore.a.U("Allocate target",
                                new i7.n_2(localStore, allocation, target));
                        targetId = allocation.b;
                        targetData = allocation.a;
                    }
                    // The target id is registered only once, so an existing entry for it is kept.
                    if (localStore.j.get(targetId) == null) {
                        localStore.j.put(targetId, targetData);
                        localStore.k.put(target, targetId);
                    }
                    local.b.c(targetData);
                    int activeTargetId = targetData.b;
                    androidx.appcompat.widget.l_2 queryResult = local.a.a(queryKey, true);
                    m7.b0_2 change;
                    // If another query already uses this target, the new view is seeded with an
                    // empty-key change carrying that query's current flag.
                    if (local.d_4.get(activeTargetId) != null) {
                        h0_2 existing = (h0_2) ((List) local.d_4.get(activeTargetId)).get(0);
                        boolean current = ((j0_2) local.c.get(existing)).c.b == 3;
                        o6.e_2<j7.i_2> emptyKeys = j7.i_2.k;
                        change = new m7.b0_2(ByteString.EMPTY, current, emptyKeys, emptyKeys, emptyKeys);
                    } else {
                        change = null;
                    }
                    p0_2 queryView = new p0_2(queryKey, (o6.e_2) queryResult.b);
                    h2.t_2 queryViewChanges = queryView.a(
                            queryView.c((o6.c_2) queryResult.a, null),
                            change);
                    local.o(activeTargetId, (List) queryViewChanges.k);
                    j0_2 activeQuery = new j0_2(queryKey, activeTargetId, queryView);
                    local.c.put(queryKey, activeQuery);
                    // Several queries can share one target id, so each id maps to a list that
                    // starts with capacity 1.
                    if (!local.d_4.containsKey(activeTargetId)) {
                        local.d_4.put(activeTargetId, new ArrayList<>(1));
                    }
                    ((List) local.d_4.get(activeTargetId)).add(queryKey);
                    q0_2 viewSnap = (q0_2) queryViewChanges.j;
                    l0_2.b_2 snapshotsConsumer = local.n;
                    // Only this query's first view snapshot is emitted.
                    List singleton = Collections.singletonList(viewSnap);
                    ((g7.o_2) snapshotsConsumer).a(singleton);
                }
            }
            // host.g is stamped before the action runs, so the time is recorded even if the action
            // throws.
            default -> {
                n7.h_2 host = (n7.h_2) ctx;
                Runnable action = (Runnable) this.action;
                host.g = new Date().getTime();
                action.run();
            }
        }
    }
}
