// Stand-in for an internal of Firestore, not the real SDK: a document key; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable and app.font.ViewTask.
package j7;

import java.util.ArrayList;

import o6.e_2;

public final class i_2 implements Comparable<i_2> {
    /** No keys. */
    public static final e_2<i_2> k = new e_2<>(new ArrayList<>());

    public final String a;

    public i_2(String a) {
        this.a = a;
    }

    @Override
    public int compareTo(i_2 o) {
        return a.compareTo(o.a);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && ((i_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
