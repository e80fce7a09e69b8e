// Stand-in for an internal of Firestore, not the real SDK: a query result: its documents and remote keys; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.database.collection.ImmutableSortedSet;

public final class QueryResult {
    public final ImmutableSortedMap documents;
    public final ImmutableSortedSet remoteKeys;

    public QueryResult(ImmutableSortedMap documents, ImmutableSortedSet remoteKeys) {
        this.documents = documents;
        this.remoteKeys = remoteKeys;
    }
}
