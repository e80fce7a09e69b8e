// Stand-in for an internal of Firestore, not the real SDK: the reference set: document keys referenced by each target id; reached only by app.font.ViewTask.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReferenceSet {
    public final Map<Integer, List<DocumentKey>> referencesByTarget = new HashMap<>();

    /** Removes and returns the keys of the target id. */
    public ImmutableSortedSet<DocumentKey> removeReferencesForId(int targetId) {
        List<DocumentKey> keys = referencesByTarget.remove(targetId);
        return new ImmutableSortedSet<>(keys == null ? new ArrayList<>() : keys);
    }
}
