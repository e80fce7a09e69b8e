// Stand-in for an internal of Firestore, not the real SDK: the online state; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

public enum OnlineState {
    UNKNOWN, ONLINE, OFFLINE
}
