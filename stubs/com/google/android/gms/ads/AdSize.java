// Stand-in for Google Mobile Ads' AdSize, not the real SDK: a banner's width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The full given width; the standard banner height, or the leaderboard's from 728 dp on. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores the context and fixes the height at 50 or 90, whereas the real SDK works out the
        // adaptive height from the device's screen.
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
