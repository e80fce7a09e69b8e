// Stand-in for an internal of Firestore, not the real SDK: the client, holding its event manager; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package g7;

public final class u_2 {
    public final o_2 h;

    public u_2(o_2 h) {
        this.h = h;
    }
}
