// Stand-in for an internal of Firebase, not the real SDK: a token listener passing failure messages to a callback on an executor; reached only by app.ads.bridge.CallbackAdapter.
package com.google.firebase.database.core;

import com.google.firebase.database.connection.ConnectionAuthTokenProvider;

import java.util.concurrent.Executor;

public final class ExecutorTokenListener implements TokenProvider.GetTokenCompletionListener {
    public final Executor executor;
    public final ConnectionAuthTokenProvider.GetTokenCallback callback;

    public ExecutorTokenListener(Executor executor, ConnectionAuthTokenProvider.GetTokenCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
