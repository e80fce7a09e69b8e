// Stand-in for an internal of Firestore, not the real SDK: a query on a path; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

public final class Query {
    public final String path;
    private Target target;

    public Query(String path) {
        this.path = path;
    }

    /** The query's target, made once. */
    public Target toTarget() {
        if (target == null) {
            target = new Target(path);
        }
        return target;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by path alone, while the SDK's Query also compares filters, ordering and limits.
        return o instanceof Query && ((Query) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
