package app.ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.font.DispatchTask;
import app.font.ViewTask;

import com.google.protobuf.ByteString;

import g7.h0_2;
import g7.i0_2;
import g7.l0_2;
import g7.o_2;
import g7.u_2;
import i7.o1_2;
import i7.p_2;
import j7.i_2;
import k8.o0_2;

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

/** The decompiled fragments on the plain stand-ins of the internals they reach. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    @Test
    public void firstListenerOfAQueryStartsItAndASecondJoins() {
        p_2 store = new p_2();
        l0_2 engine = new l0_2(store, new l0_2.a_2());
        o_2 events = new o_2(engine);
        h0_2 query = new h0_2("rooms");
        i0_2 first = new i0_2(query);
        new DispatchRunnable(1, new u_2(events), first).run();
        int target = store.k.get(query.f());
        assertSame(store.j.get(target), engine.b.a.get(target));
        assertEquals(target, engine.c.get(query).b);
        assertSame(query, first.f.a);
        i0_2 second = new i0_2(query);
        new DispatchRunnable(1, new u_2(events), second).run();
        assertEquals(Arrays.asList(first, second), events.b.get(query).a);
        assertEquals(1, store.j.size());
        assertSame(first.f, second.f);
        assertEquals(2, events.c);
    }

    @Test
    public void defaultKindStampsTheTimeBeforeTheActionRuns() {
        n7.h_2 host = new n7.h_2();
        Runnable failing = () -> {
            throw new IllegalStateException();
        };
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(2, host, failing).run());
        assertNotEquals(0, host.g);
    }

    @Test
    public void releasingATargetDropsItAndItsKeysAndAnUnknownOneFails() {
        p_2 store = new p_2();
        o1_2 target = new o1_2(new g7.m0_2("rooms"), 7);
        store.j.put(7, target);
        store.k.put(target.a, 7);
        store.i.a.put(target.a, target);
        store.h.a.put(7, Arrays.asList(new i_2("rooms/a"), new i_2("rooms/b")));
        new ViewTask(7, 1, store).run();
        assertTrue(store.j.isEmpty() && store.k.isEmpty() && store.i.a.isEmpty());
        assertEquals(Set.of(new i_2("rooms/a"), new i_2("rooms/b")), store.a.z().a);
        Exception e = assertThrows(IllegalArgumentException.class, () -> new ViewTask(7, 1, store).run());
        assertEquals("Tried to release nonexistent target: 7", e.getMessage());
    }

    @Test
    public void dispatchTaskStoresTheTokenAndLogsOnlyChosenHeaders() {
        p_2 store = new p_2();
        ByteString token = ByteString.copyFromUtf8("t");
        new DispatchTask(1, store, token).run();
        assertSame(token, store.c.a);
        m7.a_2.c_2 observer = new m7.a_2.c_2(new m7.a_2());
        new DispatchTask(2, observer, new o0_2("x-other", "1")).run();
        assertTrue(ShadowLog.getLogsForTag("a_2").isEmpty());
        new DispatchTask(2, observer, new o0_2("Date", "today", "x-other", "1")).run();
        assertTrue(ShadowLog.getLogsForTag("a_2").get(0).msg.endsWith(") Stream received headers: {Date=today}"));
    }

    @Test
    public void permitIsReleasedOnlyAfterTheTaskReturns() {
        n7.d_2 gate = new n7.d_2();
        new ActionRunnable(1, gate, (Runnable) () -> assertEquals(0, gate.i.availablePermits())).run();
        assertEquals(1, gate.i.availablePermits());
        Runnable failing = () -> {
            throw new IllegalStateException();
        };
        assertThrows(IllegalStateException.class, () -> new ActionRunnable(1, gate, failing).run());
        assertEquals(1, gate.i.availablePermits());
    }

    @Test
    public void callbackAdapterPassesTheResultOrTheFailureMessage() {
        List<Object> got = new ArrayList<>();
        Function1<Object, Unit> callback = value -> {
            got.add(value);
            return Unit.INSTANCE;
        };
        new CallbackAdapter(callback).onSuccess("result");
        new CallbackAdapter(new r6.f_2(Runnable::run, got::add)).onFailure(new Exception("boom"));
        new CallbackAdapter(new r6.f_2(Runnable::run, got::add)).onFailure(new Exception());
        assertEquals(Arrays.asList("result", "boom", null), got);
    }
}
