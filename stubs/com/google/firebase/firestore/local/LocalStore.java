// Stand-in for an internal of Firestore, not the real SDK: the local store; reached only by app.ads.bridge.DispatchRunnable, app.font.ViewTask and app.font.DispatchTask.
package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalStore {
    /** What "Allocate target" hands back. */
    public static final class AllocateQueryHolder {
        public TargetData cached;
        public int targetId;
    }

    public final TargetCache targetCache = new TargetCache();
    public final Persistence persistence = new Persistence(new ReferenceDelegate(targetCache));
    /** Local documents by key. */
    public final ImmutableSortedMap<DocumentKey, Object> localDocuments = new ImmutableSortedMap<>();
    public final MutationQueue mutationQueue = new MutationQueue();
    public final ReferenceSet localViewReferences = new ReferenceSet();
    /** Target data by target id. */
    public final Map<Integer, TargetData> targetDataByTarget = new HashMap<>();
    /** Target ids by target. */
    public final Map<Target, Integer> targetIdByTarget = new HashMap<>();

    /** Runs a query: the local documents under its path, and the keys its target holds. */
    public QueryResult executeQuery(Query query, boolean usePreviousResults) {
        ImmutableSortedMap<DocumentKey, Object> documents = new ImmutableSortedMap<>();
        for (Map.Entry<DocumentKey, Object> e : localDocuments.entrySet()) {
            // The prefix match also takes documents in subcollections below the path, and
            // usePreviousResults is ignored, while the SDK's collection query matches only the
            // collection's own documents.
            if (e.getKey().path.startsWith(query.path + "/")) {
                documents.put(e.getKey(), e.getValue());
            }
        }
        Integer targetId = targetIdByTarget.get(query.toTarget());
        List<DocumentKey> keys = targetId == null ? null : localViewReferences.referencesByTarget.get(targetId);
        return new QueryResult(documents, new ImmutableSortedSet<>(keys == null ? new ArrayList<>() : keys));
    }
}
