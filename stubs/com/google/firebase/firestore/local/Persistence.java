// Stand-in for an internal of Firestore, not the real SDK: the persistence: runs transactions, holds the reference delegate; reached only by app.ads.bridge.DispatchRunnable and app.font.ViewTask.
package com.google.firebase.firestore.local;

public final class Persistence {
    private final ReferenceDelegate referenceDelegate;

    Persistence(ReferenceDelegate referenceDelegate) {
        this.referenceDelegate = referenceDelegate;
    }

    public void runTransaction(String action, Runnable operation) {
        operation.run();
    }

    public ReferenceDelegate getReferenceDelegate() {
        return referenceDelegate;
    }
}
