// Stand-in for an internal of Firebase, not the real SDK: a task handing a message to a token callback; reached only by app.ads.bridge.CallbackAdapter.
package com.google.firebase.database.core;

import com.google.firebase.database.connection.ConnectionAuthTokenProvider;

public final class TokenCallbackTask implements Runnable {
    private final int kind;
    private final Object callback;
    private final Object message;

    public TokenCallbackTask(int kind, Object callback, Object message) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }

    /** Kind 1 (the only one the app uses) hands the message to the callback as an error. */
    @Override
    public void run() {
        ((ConnectionAuthTokenProvider.GetTokenCallback) callback).onError((String) message);
    }
}
