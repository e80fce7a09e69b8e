// Stand-in for Unity Ads' UnityAds, not the real SDK: a load marks its placement loaded and reports
// to the listener; a show of a loaded placement reports start, then complete (else a NOT_READY
// failure); all on the main looper. failLoads is this stand-in's own switch: while set, loads fail.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public static boolean failLoads;
    private static final Set<String> loaded = new HashSet<>();

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    /**
     * Only COMPLETED; the real enum also has SKIPPED.
     */
    public enum UnityAdsShowCompletionState { COMPLETED }

    private UnityAds() {
    }

    /**
     * Empty: the SDK is never actually initialized.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill.");
            } else {
                loaded.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loaded.remove(placementId)) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Not loaded.");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            // Never reports a click or a skip, which the real SDK can.
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
