package app.ads.bridge;

import com.ads.appAds.Ads.AdsController;
import com.google.firebase.firestore.util.ThrottledForwardingExecutor;

/**
 * Runs a completion callback, or runs a task and then releases the executor's slot.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object action;
    public final Object payload;

    public ActionRunnable(int kind, Object action, Object payload) {
        this.kind = kind;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0: the action comes first, and the dismiss listener runs only when there is no
        // action. If both are null, nothing happens.
        if (kind == 0) {
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.action;
            AdsController.DismissListener payload = (AdsController.DismissListener) this.payload;
            if (action != null) {
                action.invoke();
            } else if (payload != null) {
                payload.onDismissed();
            }
        } else {
            // For other kinds, the slot is released only after the task returns normally.
            ThrottledForwardingExecutor executor = (ThrottledForwardingExecutor) this.action;
            ((Runnable) this.payload).run();
            executor.availableSlots.release();
        }
    }
}
