/*
 * Robolectric tests that run the bridge's dispatch tasks directly. They check the query listen
 * path through FirestoreClient, the backoff timestamp, target release in LocalStore, storage of
 * the stream token, header logging, permit handling in the throttled executor, and how
 * CallbackAdapter forwards success and failure.
 */
package app.ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.font.DispatchTask;
import app.font.ViewTask;

import com.google.firebase.database.core.ExecutorTokenListener;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.core.SyncEngine;
import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.remote.AbstractStream;
import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.firestore.util.ExponentialBackoff;
import com.google.firebase.firestore.util.ThrottledForwardingExecutor;
import com.google.protobuf.ByteString;

import io.grpc.Metadata;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The dispatch tasks on the plain stand-ins of the library internals they reach. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTasksTest {
    @Test
    public void firstListenerOfAQueryStartsItAndASecondJoins() {
        LocalStore store = new LocalStore();
        SyncEngine engine = new SyncEngine(store, new RemoteStore());
        EventManager events = new EventManager(engine);
        Query query = new Query("rooms");
        QueryListener first = new QueryListener(query);
        new DispatchRunnable(1, new FirestoreClient(events), first).run();
        // The first listen allocates a target in the local store, and the remote store listens
        // with that same TargetData.
        int target = store.targetIdByTarget.get(query.toTarget());
        assertSame(store.targetDataByTarget.get(target), engine.remoteStore.listenTargets.get(target));
        assertEquals(target, engine.queryViewsByQuery.get(query).targetId);
        assertSame(query, first.snapshot.query);
        QueryListener second = new QueryListener(query);
        // A second listener on the same query joins the existing entry instead of allocating a new
        // target.
        new DispatchRunnable(1, new FirestoreClient(events), second).run();
        assertEquals(Arrays.asList(first, second), events.queries.get(query).listeners);
        assertEquals(1, store.targetDataByTarget.size());
        assertSame(first.snapshot, second.snapshot);
        // Each listen raises one snapshots-in-sync event, giving 2.
        assertEquals(2, events.snapshotsInSyncEvents);
    }

    @Test
    public void defaultKindStampsTheTimeBeforeTheActionRuns() {
        ExponentialBackoff backoff = new ExponentialBackoff();
        Runnable failing = () -> {
            throw new IllegalStateException();
        };
        // The action throws, yet lastAttemptTime is already set, which shows the time is stamped
        // before the action runs.
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(2, backoff, failing).run());
        assertNotEquals(0, backoff.lastAttemptTime);
    }

    @Test
    public void releasingATargetDropsItAndItsKeysAndAnUnknownOneFails() {
        LocalStore store = new LocalStore();
        TargetData target = new TargetData(new Target("rooms"), 7);
        store.targetDataByTarget.put(7, target);
        store.targetIdByTarget.put(target.target, 7);
        store.targetCache.targets.put(target.target, target);
        store.localViewReferences.referencesByTarget.put(7, Arrays.asList(new DocumentKey("rooms/a"), new DocumentKey("rooms/b")));
        // Releasing target 7 empties the three maps and marks both of its document keys as
        // orphaned.
        new ViewTask(7, 1, store).run();
        assertTrue(store.targetDataByTarget.isEmpty() && store.targetIdByTarget.isEmpty() && store.targetCache.targets.isEmpty());
        assertEquals(Set.of(new DocumentKey("rooms/a"), new DocumentKey("rooms/b")), store.persistence.getReferenceDelegate().orphanedDocuments);
        // A second release of the same id is rejected with this exact message.
        Exception e = assertThrows(IllegalArgumentException.class, () -> new ViewTask(7, 1, store).run());
        assertEquals("Tried to release nonexistent target: 7", e.getMessage());
    }

    @Test
    public void dispatchTaskStoresTheTokenAndLogsOnlyChosenHeaders() {
        LocalStore store = new LocalStore();
        ByteString token = ByteString.copyFromUtf8("t");
        new DispatchTask(1, store, token).run();
        // Kind 1 stores the very token object, as assertSame checks.
        assertSame(token, store.mutationQueue.lastStreamToken);
        AbstractStream.StreamObserver observer = new AbstractStream.StreamObserver(new AbstractStream());
        new DispatchTask(2, observer, new Metadata("x-other", "1")).run();
        // Headers outside the logged set produce no log line.
        assertTrue(ShadowLog.getLogsForTag("AbstractStream").isEmpty());
        new DispatchTask(2, observer, new Metadata("Date", "today", "x-other", "1")).run();
        // Only Date is logged; x-other is left out of the printed map.
        assertTrue(ShadowLog.getLogsForTag("AbstractStream").get(0).msg.endsWith(") Stream received headers: {Date=today}"));
    }

    @Test
    public void permitIsReleasedOnlyAfterTheTaskReturns() {
        ThrottledForwardingExecutor executor = new ThrottledForwardingExecutor();
        // While the task runs, its single permit is taken, so 0 are available.
        new ActionRunnable(1, executor, (Runnable) () -> assertEquals(0, executor.availableSlots.availablePermits())).run();
        assertEquals(1, executor.availableSlots.availablePermits());
        Runnable failing = () -> {
            throw new IllegalStateException();
        };
        assertThrows(IllegalStateException.class, () -> new ActionRunnable(1, executor, failing).run());
        // The permit comes back even when the task throws.
        assertEquals(1, executor.availableSlots.availablePermits());
    }

    @Test
    public void callbackAdapterPassesTheResultOrTheFailureMessage() {
        List<Object> got = new ArrayList<>();
        Function1<Object, Unit> callback = value -> {
            got.add(value);
            return Unit.INSTANCE;
        };
        new CallbackAdapter(callback).onSuccess("result");
        // A failure reaches the listener as the exception's message, and as null when there is no
        // message, as the last expected entry shows.
        new CallbackAdapter(new ExecutorTokenListener(Runnable::run, got::add)).onFailure(new Exception("boom"));
        new CallbackAdapter(new ExecutorTokenListener(Runnable::run, got::add)).onFailure(new Exception());
        assertEquals(Arrays.asList("result", "boom", null), got);
    }
}
