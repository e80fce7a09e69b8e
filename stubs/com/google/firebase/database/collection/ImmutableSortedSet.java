// Stand-in for an internal of Firebase, not the real SDK: the immutable sorted set that Firestore uses; reached only by app.ads.bridge.DispatchRunnable and app.font.ViewTask.
package com.google.firebase.database.collection;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

public class ImmutableSortedSet<T> implements Iterable<T> {
    private final TreeSet<T> items;

    /**
     * Uses natural order, so elements must be Comparable, while the SDK's constructor takes a
     * comparator.
     */
    public ImmutableSortedSet(Collection<T> items) {
        this.items = new TreeSet<>(items);
    }

    @Override
    public WrappedEntryIterator<T> iterator() {
        return new WrappedEntryIterator<>(items.iterator());
    }

    /** Its iterator. */
    public static final class WrappedEntryIterator<T> implements Iterator<T> {
        private final Iterator<T> it;

        WrappedEntryIterator(Iterator<T> it) {
            this.it = it;
        }

        @Override
        public boolean hasNext() {
            return it.hasNext();
        }

        @Override
        public T next() {
            return it.next();
        }
    }
}
