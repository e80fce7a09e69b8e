package app.ads.bridge;

import android.view.ViewGroup;

import s3.b_2;
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R;

/**
 * Bundles the ad loader, its host container and the small native-ad layout.
 */
public final class NativeAdHolder implements b_2.c_2 {
    public final AppOpenAdManager loader;
    public final ViewGroup container;
    public final int layoutResId;

    public NativeAdHolder(AppOpenAdManager loader, ViewGroup container) {
        this.loader = loader;
        this.container = container;
        // Every holder uses the same small native-ad layout, whatever container it is given.
        layoutResId = R.layout.admob_naitve_small;
    }
}
