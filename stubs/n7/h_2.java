// Stand-in for an internal of Firestore, not the real SDK: an async-queue task's host, stamped with the time its action ran; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable (default kind).
package n7;

public final class h_2 {
    public long g;
}
