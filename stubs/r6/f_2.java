// Stand-in for an internal of Firebase, not the real SDK: a callback passing failure messages to a sink on an executor; reached only by the decompiled fragment app.ads.bridge.CallbackAdapter.
package r6;

import java.util.concurrent.Executor;

import p6.c_2;

public final class f_2 implements u0.a_2 {
    public final Executor a;
    public final c_2.a_2 b;

    public f_2(Executor a, c_2.a_2 b) {
        this.a = a;
        this.b = b;
    }
}
