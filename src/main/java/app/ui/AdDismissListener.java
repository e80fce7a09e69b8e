package app.ui;

import android.content.SharedPreferences;

import com.ads.appAds.Ads.AdsController;

public final class AdDismissListener implements AdsController.ErrorListener {
    public final kotlin.jvm.functions.Function0 callback;
    public final AdsController adsController;
    public final AdActivity2 context;

    public AdDismissListener(kotlin.jvm.functions.Function0 initializer, AdsController adsController, AdActivity2 adActivity2) {
        this.callback = initializer;
        this.adsController = adsController;
        this.context = adActivity2;
    }

    @Override
    public final void onError(int i7) {
        kotlin.jvm.functions.Function0 initializer = this.callback;
        AdsController adsController = this.adsController;
        AdActivity2 adActivity2 = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsController, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adActivity2, "");
        if (initializer != null) {
            initializer.invoke();
        }
        AdsController.preloadAds(adsController);
        // Any code other than -1 resets the stored counter to zero.
        if (i7 != -1) {
            SharedPreferences sharedPreferences = adActivity2.getSharedPreferences("SHARED_NAME", 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this.getSharedPreference\u2026E\", Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            kotlin.jvm.internal.Intrinsics.checkNotNull(editor);
            SharedPreferences.Editor putInt = editor.putInt(adActivity2.countTryShowKey, 0);
            kotlin.jvm.internal.Intrinsics.checkNotNull(putInt);
            putInt.apply();
        }
    }
}
