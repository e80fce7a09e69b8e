// Stand-in for an internal of Firestore, not the real SDK: the target cache: target data by target, and the highest id handed out; reached only by app.ads.bridge.DispatchRunnable and app.font.ViewTask.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.core.Target;

import java.util.HashMap;
import java.util.Map;

public final class TargetCache {
    public final Map<Target, TargetData> targets = new HashMap<>();
    public int highestTargetId;

    public TargetData getTargetData(Target target) {
        return targets.get(target);
    }
}
