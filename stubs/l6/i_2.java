// Stand-in for an internal of Firebase, not the real SDK: a task handing a message to a sink; reached only by the decompiled fragment app.ads.bridge.CallbackAdapter.
package l6;

import p6.c_2;

public final class i_2 implements Runnable {
    private final int kind;
    private final Object sink;
    private final Object message;

    public i_2(int kind, Object sink, Object message) {
        this.kind = kind;
        this.sink = sink;
        this.message = message;
    }

    /** Kind 1 (the only one the app uses) hands the message to the sink. */
    @Override
    public void run() {
        ((c_2.a_2) sink).a((String) message);
    }
}
