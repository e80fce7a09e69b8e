// Stand-in for an internal of Firestore, not the real SDK: a target's data; reached only by app.ads.bridge.DispatchRunnable and app.font.ViewTask.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.core.Target;

/**
 * Lacks the real sequence number and resume token.
 */
public final class TargetData {
    public final Target target;
    public final int targetId;

    public TargetData(Target target, int targetId) {
        this.target = target;
        this.targetId = targetId;
    }
}
