// Stand-in for an internal of Firestore, not the real SDK: a document key; reached only by app.ads.bridge.DispatchRunnable and app.font.ViewTask.
package com.google.firebase.firestore.model;

import com.google.firebase.database.collection.ImmutableSortedSet;

import java.util.ArrayList;

public final class DocumentKey implements Comparable<DocumentKey> {
    /** No keys. */
    public static final ImmutableSortedSet<DocumentKey> EMPTY_KEY_SET = new ImmutableSortedSet<>(new ArrayList<>());

    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocumentKey o) {
        // Compares whole path strings, not segment by segment as Firestore's ResourcePath does.
        return path.compareTo(o.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && ((DocumentKey) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
