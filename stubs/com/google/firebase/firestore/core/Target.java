// Stand-in for an internal of Firestore, not the real SDK: a query's target; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

public final class Target {
    public final String path;

    public Target(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by path alone, unlike the SDK's Target.
        return o instanceof Target && ((Target) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
