// Stand-in for an internal of Firestore, not the real SDK: a view change: its snapshot and limbo changes; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

import java.util.List;

public final class ViewChange {
    public final ViewSnapshot snapshot;
    public final List<?> limboChanges;

    public ViewChange(ViewSnapshot snapshot, List<?> limboChanges) {
        this.snapshot = snapshot;
        this.limboChanges = limboChanges;
    }
}
