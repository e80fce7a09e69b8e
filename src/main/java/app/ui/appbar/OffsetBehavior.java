/*
 * CoordinatorLayout behavior that keeps an offset for its child across layouts. onLayoutChild lays
 * the child out normally and records its laid-out top and left as the base. It then applies any
 * offset requested before the first layout and moves the child by the kept offset.
 */
package app.ui.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Lays the child out through layoutChild, then moves it by the offset kept in offsetHelper. An
 * offset set before the first layout waits in pendingOffset.
 */
public class OffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public OffsetHelper offsetHelper;
    public int pendingOffset;

    public OffsetBehavior() {
    }

    public OffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(child);
        }
        // The laid-out position is the base the offset is counted from.
        this.offsetHelper.topOffset = child.getTop();
        this.offsetHelper.leftOffset = child.getLeft();
        // A pending offset is used only once: for example, 40 set before layout becomes targetTop
        // 40, and pendingOffset returns to 0.
        if (this.pendingOffset != 0) {
            this.offsetHelper.targetTop = this.pendingOffset;
            this.pendingOffset = 0;
        }
        this.offsetHelper.updateOffsets();
        // Returning true tells CoordinatorLayout that this behavior has laid the child out.
        return true;
    }

    /**
     * Hook for subclasses to change how the child is placed; by default it defers to the parent.
     */
    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public int getCurrentOffset() {
        // Before the first layout this returns 0, even while a pending offset is waiting.
        return this.offsetHelper != null ? this.offsetHelper.targetTop : 0;
    }
}
