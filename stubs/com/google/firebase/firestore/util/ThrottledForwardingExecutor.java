// Stand-in for an internal of Firestore, not the real SDK: an executor whose slot is released after a task; reached only by app.ads.bridge.ActionRunnable.
package com.google.firebase.firestore.util;

import java.util.concurrent.Semaphore;

public final class ThrottledForwardingExecutor {
    /**
     * Zero permits, not the real concurrency limit.
     */
    public final Semaphore availableSlots = new Semaphore(0);
}
