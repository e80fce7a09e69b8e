// Stand-in for an internal of Firebase, not the real SDK: holder of the token callback type; reached only by app.ads.bridge.CallbackAdapter.
package com.google.firebase.database.connection;

public final class ConnectionAuthTokenProvider {
    private ConnectionAuthTokenProvider() {
    }

    /** Takes an error message (which may be null). */
    public interface GetTokenCallback {
        /**
         * The SDK's callback also declares onSuccess for a token.
         */
        void onError(String error);
    }
}
