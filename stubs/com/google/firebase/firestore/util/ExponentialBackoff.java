// Stand-in for an internal of Firestore, not the real SDK: a backoff, stamped with the time its action last ran; reached only by app.ads.bridge.DispatchRunnable (default kind).
package com.google.firebase.firestore.util;

public final class ExponentialBackoff {
    public long lastAttemptTime;
}
