package app.ads.bridge;

import j3.a_2;
import j3.b_2;

/**
 * Ignores the result it is given.
 */
public final class NoOpListener implements b_2 {
    /**
     * Used where a listener is required but the result needs no handling.
     */
    @Override
    public final void a(a_2 result) {
    }
}
