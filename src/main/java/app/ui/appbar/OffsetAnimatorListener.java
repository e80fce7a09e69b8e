package app.ui.appbar;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class OffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout appBarLayout;

    public final MaterialShapeDrawable shadow;

    public OffsetAnimatorListener(AppBarLayout appBarLayout, MaterialShapeDrawable shadow) {
        this.appBarLayout = appBarLayout;
        this.shadow = shadow;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values. Each frame applies the same elevation to the
        // shadow, and to the bar background when that background is a MaterialShapeDrawable.
        float elevation = (Float) valueAnimator.getAnimatedValue();
        shadow.setElevation(elevation);
        Drawable background = appBarLayout.getStatusBarForeground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(elevation);
        }
    }
}
