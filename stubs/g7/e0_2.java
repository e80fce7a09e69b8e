// Stand-in for an internal of Firestore, not the real SDK: the online state; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package g7;

public enum e0_2 {
    UNKNOWN, ONLINE, OFFLINE
}
