package app.ads.bridge;

import java.util.concurrent.Executor;

import r6.u0;

/**
 * Passes a task's result, or its failure message, on to the wrapped callback.
 */
public final class CallbackAdapter implements w4.f_2, w4.e_2 {
    public final Object callback;

    public CallbackAdapter(Object callback) {
        this.callback = callback;
    }

    /**
     * The callback must be an a9.l_2, or this cast throws.
     */
    @Override
    public final void n(Object value) {
        a9.l_2 function = (a9.l_2) callback;
        function.b(value);
    }

    /**
     * The callback must also be a u0.a_2 backed by r6.f_2. The message, which may be null, is
     * passed to that target's executor.
     */
    @Override
    public final void v(Exception error) {
        u0.a_2 listener = (u0.a_2) callback;
        String message = error.getMessage();
        r6.f_2 target = (r6.f_2) listener;
        Executor executor = target.a;
        p6.c_2.a_2 sink = target.b;
        executor.execute(new l6.i_2(1, sink, message));
    }
}
