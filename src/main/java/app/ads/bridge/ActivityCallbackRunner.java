/*
 * Calls onShown on the activity that AdsController currently holds, and acts only when that
 * activity implements ShowListener.
 */
package app.ads.bridge;

import android.app.Activity;

import com.ads.appAds.Ads.AdsController;

/**
 * Notifies the current activity if it implements {@code ShowListener}.
 */
public final class ActivityCallbackRunner implements Runnable {

    @Override
    public final void run() {
        Activity holder = AdsController.currentActivity;
        // The instanceof test is also false for a null activity, so having no current activity
        // ends in the early return below.
        AdsController.ShowListener listener = holder instanceof AdsController.ShowListener
                ? (AdsController.ShowListener) holder : null;
        if (listener == null) {
            return;
        }
        listener.onShown();
    }
}
