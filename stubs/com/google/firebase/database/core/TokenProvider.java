// Stand-in for an internal of Firebase, not the real SDK: holder of the token listener type; reached only by app.ads.bridge.CallbackAdapter.
package com.google.firebase.database.core;

/**
 * The SDK's completion listener declares onSuccess and onError, while this one declares nothing.
 */
public final class TokenProvider {
    private TokenProvider() {
    }

    /** A listener that can take a failure. */
    public interface GetTokenCompletionListener {
    }
}
