// Stand-in for an internal of Firestore, not the real SDK: its immutable sorted set; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable and app.font.ViewTask.
package o6;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

public class e_2<T> implements Iterable<T> {
    private final TreeSet<T> items;

    public e_2(Collection<T> items) {
        this.items = new TreeSet<>(items);
    }

    @Override
    public a_2<T> iterator() {
        return new a_2<>(items.iterator());
    }

    /** Its iterator. */
    public static final class a_2<T> implements Iterator<T> {
        private final Iterator<T> it;

        a_2(Iterator<T> it) {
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
