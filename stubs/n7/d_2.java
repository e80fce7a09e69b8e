// Stand-in for an internal of Firestore, not the real SDK: a gate whose permit is released after a task; reached only by the decompiled fragment app.ads.bridge.ActionRunnable.
package n7;

import java.util.concurrent.Semaphore;

public final class d_2 {
    public final Semaphore i = new Semaphore(0);
}
