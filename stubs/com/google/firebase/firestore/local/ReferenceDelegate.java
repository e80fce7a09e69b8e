// Stand-in for an internal of Firestore, not the real SDK: the reference delegate: keys left without a reference, targets dropped from the cache; reached only by app.font.ViewTask.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashSet;
import java.util.Set;

public final class ReferenceDelegate {
    public final Set<DocumentKey> orphanedDocuments = new HashSet<>();
    private final TargetCache targetCache;

    ReferenceDelegate(TargetCache targetCache) {
        this.targetCache = targetCache;
    }

    public void removeReference(DocumentKey key) {
        orphanedDocuments.add(key);
    }

    public void removeTarget(TargetData targetData) {
        targetCache.targets.remove(targetData.target);
    }
}
