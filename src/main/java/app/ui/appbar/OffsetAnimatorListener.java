package app.ui.appbar;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import u5.f_2;

public final class OffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout appBarLayout;

    public final f_2 shadow;

    public OffsetAnimatorListener(AppBarLayout appBarLayout, f_2 shadow) {
        this.appBarLayout = appBarLayout;
        this.shadow = shadow;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values. Each frame applies the same elevation to the
        // shadow, and to the bar background when that background is an f_2.
        float elevation = (Float) valueAnimator.getAnimatedValue();
        shadow.l(elevation);
        Drawable background = appBarLayout.w;
        if (background instanceof f_2) {
            ((f_2) background).l(elevation);
        }
        // Always ends with a NullPointerException.
        throw null;
    }
}
