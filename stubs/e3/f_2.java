// Stand-in for an internal of Google Mobile Ads, not the real SDK: the preset
// banner size, null when none is set (BannerAdLoader then computes an adaptive one).
package e3;

import com.google.android.gms.ads.AdSize;

public final class f_2 {
    public static AdSize i;
}
