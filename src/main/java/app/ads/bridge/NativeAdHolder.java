package app.ads.bridge;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R;

/**
 * Bundles the ad loader, its host container and the small native-ad layout.
 */
public final class NativeAdHolder implements NativeAd.OnNativeAdLoadedListener {
    public final AppOpenAdManager loader;
    public final ViewGroup container;
    public final int layoutResId;

    public NativeAdHolder(AppOpenAdManager loader, ViewGroup container) {
        this.loader = loader;
        this.container = container;
        // Every holder uses the same small native-ad layout, whatever container it is given.
        layoutResId = R.layout.admob_naitve_small;
    }

    /** The loaded ad is kept by the loader and shown in the small layout, alone in the container. */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        loader.setNativeAd(nativeAd);
        container.removeAllViews();
        LayoutInflater.from(container.getContext()).inflate(layoutResId, container, true);
    }
}
