// Stand-in for an internal of Firestore, not the real SDK: its assertion; reached only by app.ads.bridge.DispatchRunnable and app.font.ViewTask.
package com.google.firebase.firestore.util;

public final class Assert {
    private Assert() {
    }

    /** Throws IllegalArgumentException with the formatted message when condition is false. */
    public static void hardAssert(boolean condition, String message, Object... args) {
        if (!condition) {
            // Firestore's own version throws AssertionError instead.
            throw new IllegalArgumentException(String.format(message, args));
        }
    }
}
