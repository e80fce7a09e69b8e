package app.ads.bridge;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

import r6.u0;

/**
 * Passes a task's result, or its failure message, on to the wrapped callback.
 */
public final class CallbackAdapter implements OnSuccessListener<Object>, OnFailureListener {
    public final Object callback;

    public CallbackAdapter(Object callback) {
        this.callback = callback;
    }

    /**
     * The callback must be a Function1, or this cast throws.
     */
    @Override
    public final void onSuccess(Object value) {
        kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) callback;
        function.invoke(value);
    }

    /**
     * The callback must also be a u0.a_2 backed by r6.f_2. The message, which may be null, is
     * passed to that target's executor.
     */
    @Override
    public final void onFailure(Exception error) {
        u0.a_2 listener = (u0.a_2) callback;
        String message = error.getMessage();
        r6.f_2 target = (r6.f_2) listener;
        Executor executor = target.a;
        p6.c_2.a_2 sink = target.b;
        executor.execute(new l6.i_2(1, sink, message));
    }
}
