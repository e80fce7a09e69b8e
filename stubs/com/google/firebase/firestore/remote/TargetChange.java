// Stand-in for an internal of Firestore, not the real SDK: a target change; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.remote;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.protobuf.ByteString;

public final class TargetChange {
    public final ByteString resumeToken;
    /** Whether the target is current. */
    public final boolean current;
    public final ImmutableSortedSet addedDocuments;
    public final ImmutableSortedSet modifiedDocuments;
    public final ImmutableSortedSet removedDocuments;

    public TargetChange(ByteString resumeToken, boolean current, ImmutableSortedSet addedDocuments,
            ImmutableSortedSet modifiedDocuments, ImmutableSortedSet removedDocuments) {
        this.resumeToken = resumeToken;
        this.current = current;
        this.addedDocuments = addedDocuments;
        this.modifiedDocuments = modifiedDocuments;
        this.removedDocuments = removedDocuments;
    }
}
