/*
 * Lays out a scrolling child below the first AppBarLayout it depends on. Measuring gives a
 * MATCH_PARENT or WRAP_CONTENT child the parent's available height, adjusted by how the dependency
 * is measured. Layout places the child under the dependency's bottom by gravity, lifts it by an
 * optional overlap and records the resulting gap in offsetY. Without a dependency the parent's
 * default measuring and layout apply.
 */
package app.ui.appbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public abstract class ScrollingHeaderBehavior extends OffsetBehavior<View> {
    /**
     * The two Rects are reused on every layout pass: childBounds holds the space under the
     * dependency and outRect the gravity result.
     */
    public final Rect childBounds = new Rect();
    /**
     * Largest overlap onto the dependency; at 0 no overlap is applied.
     */
    public int overlapPixels = 0;

    public final Rect outRect = new Rect();
    /**
     * Distance from the dependency's bottom to the child's laid-out top before overlap; it is 0
     * when there is no dependency.
     */
    public int offsetY = 0;

    /**
     * Picks the AppBarLayout to follow from the child's dependencies; a null result makes
     * measuring and layout fall back to the parent's defaults.
     */
    public abstract AppBarLayout findFirstDependency(List<View> dependencies);

    public ScrollingHeaderBehavior() {
    }

    public ScrollingHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales overlapPixels; 1.0 here applies the full overlap.
     */
    public float getOverlapRatio(View dependency) {
        return 1.0f;
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are sized here; fixed heights
        // return false and get the default measuring.
        if (childLpHeight == -1 || childLpHeight == -2) {
            View dependency = findFirstDependency(parent.getDependencies(child));
            if (dependency != null) {
                // A non-positive spec size falls back to the parent's current height; when the
                // dependency fits system windows, the top and bottom insets are added back to the
                // available height.
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight > 0) {
                    if (ViewCompat.getFitsSystemWindows(dependency)) {
                        WindowInsetsCompat lastWindowInsets = parent.getLastWindowInsets();
                        if (lastWindowInsets != null) {
                            availableHeight += lastWindowInsets.getSystemWindowInsetTop() + lastWindowInsets.getSystemWindowInsetBottom();
                        }
                    }
                } else {
                    availableHeight = parent.getHeight();
                }
                // With the default getMeasuredChildHeight these two terms cancel: 1000 available
                // and a 200 px dependency give 1200 - 200 = 1000, and a subclass returning another
                // height changes the result.
                int height = availableHeight + getMeasuredChildHeight(dependency);
                int dependencyMeasuredHeight = dependency.getMeasuredHeight();
                child.setTranslationY(0.0f);
                // The size goes out as EXACTLY (1073741824) for MATCH_PARENT and as AT_MOST
                // (Integer.MIN_VALUE) for WRAP_CONTENT, after any translation left on the child is
                // cleared.
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(height - dependencyMeasuredHeight, childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE), 0);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View dependency = findFirstDependency(parent.getDependencies(child));
        if (dependency != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect availableBounds = this.childBounds;
            // The bounds start at the dependency's bottom and also push the bottom down by that
            // amount, so the full parent height stays available below the dependency.
            availableBounds.set(parent.getPaddingLeft() + lp.leftMargin, dependency.getBottom() + lp.topMargin, (parent.getWidth() - parent.getPaddingRight()) - lp.rightMargin, ((parent.getHeight() + dependency.getBottom()) - parent.getPaddingBottom()) - lp.bottomMargin);
            WindowInsetsCompat lastWindowInsets = parent.getLastWindowInsets();
            // Horizontal insets are removed only when the parent fits system windows and the child
            // does not.
            if (lastWindowInsets != null && ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                availableBounds.left += lastWindowInsets.getSystemWindowInsetLeft();
                availableBounds.right -= lastWindowInsets.getSystemWindowInsetRight();
            }
            Rect out = this.outRect;
            GravityCompat.apply(resolveGravity(lp.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(), availableBounds, out, layoutDirection);
            int overlap = getOverlapPixelsForOffset(dependency);
            // The overlap lifts top and bottom equally, so the child keeps its measured height.
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            this.offsetY = out.top - dependency.getBottom();
            return;
        }
        // Without a dependency the parent lays out the child normally and offsetY is reset.
        parent.onLayoutChild(child, layoutDirection);
        this.offsetY = 0;
    }

    public int getMeasuredChildHeight(View child) {
        return child.getMeasuredHeight();
    }

    private static int resolveGravity(int gravity) {
        // Gravity.TOP | Gravity.START is used when no gravity is set.
        return gravity == 0 ? Gravity.TOP | Gravity.START : gravity;
    }

    private int getOverlapPixelsForOffset(View dependency) {
        if (this.overlapPixels == 0) {
            return 0;
        }
        // With overlapPixels 40 and ratio 0.5 the result is 20; any result is clamped into the
        // range 0 to 40.
        return MathUtils.clamp((int) (getOverlapRatio(dependency) * this.overlapPixels), 0, this.overlapPixels);
    }
}
