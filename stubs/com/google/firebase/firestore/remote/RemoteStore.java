// Stand-in for an internal of Firestore, not the real SDK: the remote store: the targets it listens to, by target id; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.local.TargetData;

import java.util.HashMap;
import java.util.Map;

public final class RemoteStore {
    public final Map<Integer, TargetData> listenTargets = new HashMap<>();

    public void listen(TargetData targetData) {
        // Only stores it, with no watch stream request.
        listenTargets.put(targetData.targetId, targetData);
    }
}
