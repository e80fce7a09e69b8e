// Stand-in for an internal of Firebase, not the real SDK: holder of the callback type u0.a_2; reached only by the decompiled fragment app.ads.bridge.CallbackAdapter.
package r6;

public final class u0 {
    private u0() {
    }

    /** A callback that can take a failure. */
    public interface a_2 {
    }
}
