// Stand-in for an internal of Firestore, not the real SDK: a view snapshot; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

import com.google.firebase.database.collection.ImmutableSortedMap;

public final class ViewSnapshot {
    public final Query query;
    public final ImmutableSortedMap documents;

    public ViewSnapshot(Query query, ImmutableSortedMap documents) {
        this.query = query;
        this.documents = documents;
    }
}
