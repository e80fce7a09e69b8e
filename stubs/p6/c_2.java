// Stand-in for an internal of Firebase, not the real SDK: holder of the message sink type c_2.a_2; reached only by the decompiled fragment app.ads.bridge.CallbackAdapter.
package p6;

public final class c_2 {
    private c_2() {
    }

    /** Takes a message (which may be null). */
    public interface a_2 {
        void a(String message);
    }
}
