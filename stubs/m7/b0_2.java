// Stand-in for an internal of Firestore, not the real SDK: a target change; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package m7;

import com.google.protobuf.ByteString;

import o6.e_2;

public final class b0_2 {
    public final ByteString a;
    /** Whether the target is current. */
    public final boolean b;
    public final e_2 c;
    public final e_2 d;
    public final e_2 e;

    public b0_2(ByteString a, boolean b, e_2 c, e_2 d, e_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
