// Stand-in for an internal of Firestore, not the real SDK: a query result: documents a and remote keys b; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable.
package androidx.appcompat.widget;

public final class l_2 {
    public final Object a;
    public final Object b;

    public l_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
