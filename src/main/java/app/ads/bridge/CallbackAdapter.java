package app.ads.bridge;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.connection.ConnectionAuthTokenProvider;
import com.google.firebase.database.core.ExecutorTokenListener;
import com.google.firebase.database.core.TokenCallbackTask;
import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.Executor;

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
     * The callback must also be a token listener backed by ExecutorTokenListener. The message,
     * which may be null, is passed to that target's executor.
     */
    @Override
    public final void onFailure(Exception error) {
        TokenProvider.GetTokenCompletionListener listener = (TokenProvider.GetTokenCompletionListener) callback;
        String message = error.getMessage();
        ExecutorTokenListener target = (ExecutorTokenListener) listener;
        Executor executor = target.executor;
        ConnectionAuthTokenProvider.GetTokenCallback sink = target.callback;
        executor.execute(new TokenCallbackTask(1, sink, message));
    }
}
