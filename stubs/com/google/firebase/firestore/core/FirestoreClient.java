// Stand-in for an internal of Firestore, not the real SDK: the client, holding its event manager; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

public final class FirestoreClient {
    public final EventManager eventManager;

    public FirestoreClient(EventManager eventManager) {
        this.eventManager = eventManager;
    }
}
