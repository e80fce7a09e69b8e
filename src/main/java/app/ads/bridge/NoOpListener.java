/*
 * Receives the ads initialization-complete callback and discards the status; the empty body makes
 * no state change and no further call.
 */
package app.ads.bridge;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ignores the result it is given.
 */
public final class NoOpListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus result) {
    }
}
