/*
 * Handles an ad error callback from AdsController by running an optional callback, asking the
 * controller to preload ads and, for most codes, zeroing the activity's countTryShowKey entry in
 * the "SHARED_NAME" preferences. The three fields are set once in the constructor and read only in
 * onError.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.ads.appAds.Ads.AdsController;

public final class AdDismissListener implements AdsController.ErrorListener {
    public final kotlin.jvm.functions.Function0 callback;
    public final AdsController adsController;
    public final AdActivity context;

    public AdDismissListener(kotlin.jvm.functions.Function0 initializer, AdsController adsController, AdActivity activity) {
        this.callback = initializer;
        this.adsController = adsController;
        this.context = activity;
    }

    @Override
    public final void onError(int code) {
        kotlin.jvm.functions.Function0 initializer = this.callback;
        AdsController adsController = this.adsController;
        AdActivity activity = this.context;
        // The controller and activity must be non-null: these checks throw before any step runs,
        // while a null callback is simply skipped.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsController, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
        if (initializer != null) {
            initializer.invoke();
        }
        AdsController.preloadAds(adsController);
        // Any code other than -1 resets the stored counter to zero.
        if (code != -1) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this.getSharedPreference\u2026E\", Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            kotlin.jvm.internal.Intrinsics.checkNotNull(editor);
            SharedPreferences.Editor putInt = editor.putInt(activity.countTryShowKey, 0);
            kotlin.jvm.internal.Intrinsics.checkNotNull(putInt);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            putInt.apply();
        }
    }
}
