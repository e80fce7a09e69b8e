// Stand-in for an internal of Firestore, not the real SDK: a query's view; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.remote.TargetChange;

import java.util.ArrayList;

public final class View {
    public final Query query;
    /** Sync state: 1 local, 3 once a target change marked it current. */
    public int syncState = 1;
    /** The keys the server holds for the query. */
    public final ImmutableSortedSet syncedDocuments;

    public View(Query query, ImmutableSortedSet syncedDocuments) {
        this.query = query;
        this.syncedDocuments = syncedDocuments;
    }

    /** The documents the view will show (the stand-in keeps no earlier ones to merge). */
    public ImmutableSortedMap computeDocChanges(ImmutableSortedMap documents, Object previousChanges) {
        // Ignores previousChanges and returns the map itself, while the SDK's view returns a
        // change set built against its current documents.
        return documents;
    }

    /** Applies documents and a target change: a view snapshot, with no limbo changes. */
    public ViewChange applyChanges(ImmutableSortedMap documents, TargetChange change) {
        if (change != null && change.current) {
            syncState = 3;
        }
        return new ViewChange(new ViewSnapshot(query, documents), new ArrayList<>());
    }
}
