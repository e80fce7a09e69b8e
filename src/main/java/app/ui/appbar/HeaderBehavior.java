/*
 * Turns vertical drags and flings on a header inside a CoordinatorLayout into changes of its top
 * offset. onInterceptTouchEvent decides on ACTION_DOWN whether a drag may start and claims the
 * gesture once movement passes the touch slop. onTouchEvent then moves the offset, or on ACTION_UP
 * starts an OverScroller fling that FlingRunnable advances each animation frame. Both handlers
 * share the pointer id, last Y, drag flag and velocity tracker, and every offset change goes
 * through setHeaderOffsetClamped.
 */
package app.ui.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class HeaderBehavior<V extends View> extends OffsetBehavior<V> {
/**
 * Re-posts itself every animation frame while the scroller reports more motion, applying each
 * frame's Y as an unbounded offset, and calls onFlingFinished once the scroller stops; with a null
 * view or scroller it does nothing.
 */
public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout layout;
        public final V view;

        public FlingRunnable(CoordinatorLayout layout, V view) {
            this.layout = layout;
            this.view = view;
        }

        @Override
        public final void run() {
            if (view != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    setUnboundedOffset(layout, view, scroller.getCurrY());
                    ViewCompat.postOnAnimation(view, this);
                } else {
                    HeaderBehavior.this.onFlingFinished(view, layout);
                }
            }
        }
    }
    /**
     * -1 means no tracked pointer; it is set on a drag-starting ACTION_DOWN and cleared on up or
     * cancel.
     */
    public int activePointerId;
    public FlingRunnable flingRunnable;
    public boolean isDragging;
    /**
     * Y of the last processed touch, in pixels, used for the slop test in intercept and for the
     * drag step in onTouchEvent.
     */
    public int lastTouchY;
    public OverScroller scroller;
    /**
     * Stays -1 until the first intercept call fills it from ViewConfiguration.
     */
    public int touchSlop;
    /**
     * Obtained on a drag-starting down and recycled on up or cancel, so it is null between
     * gestures.
     */
    public VelocityTracker velocityTracker;

    public HeaderBehavior() {
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activePointerId = -1;
        this.touchSlop = -1;
    }

    /**
     * The bounds Integer.MIN_VALUE and Integer.MAX_VALUE make the clamp a no-op, and because
     * minOffset is non-zero the range check in setHeaderOffsetClamped always passes, so fling
     * frames can set any scroller Y.
     */
    public final void setUnboundedOffset(CoordinatorLayout layout, View child, int offset) {
        setHeaderOffsetClamped(layout, (V) child, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // one limited case: if this view is currently being dragged
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isDragging) {
            if (activePointerId == -1) {
                // pointer index is not valid
                return false;
            }
            int findPointerIndex = event.findPointerIndex(this.activePointerId);
            if (findPointerIndex == -1) {
                // pointer index is not valid
                return false;
            }
            int y = (int) event.getY(findPointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // A new gesture first clears the pointer; dragging is armed only when canDragView allows
        // it and the touch lands inside the child.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.activePointerId = -1;
            int x = (int) event.getX();
            int y2 = (int) event.getY();
            boolean startDrag = canDragView(child) && parent.isPointInChildBounds(child, x, y2);
            this.isDragging = startDrag;
            if (startDrag) {
                this.lastTouchY = y2;
                this.activePointerId = event.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                // A touch-down during a running fling aborts it and returns true at once, so the
                // rest of the gesture goes to onTouchEvent.
                if (this.scroller != null && !this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        boolean consumed = false;
        int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_UP:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                    // Units of 1000 give the fling velocity in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    int viewHeight = getViewHeight(child);
                    if (this.flingRunnable != null) {
                        child.removeCallbacks(this.flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(child.getContext());
                    }
                    // The fling starts at the current offset with the measured Y velocity and is
                    // bounded to the range from -viewHeight to 0.
                    this.scroller.fling(0, getCurrentOffset(), 0, Math.round(yVelocity), 0, 0, -viewHeight, 0);
                    // If the scroller has no motion to compute, the fling ends at once through
                    // onFlingFinished and no runnable is posted.
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new FlingRunnable(parent, child);
                        ViewCompat.postOnAnimation(child, this.flingRunnable);
                    } else {
                        onFlingFinished(child, parent);
                    }
                    consumed = true;
                }
                // fall through: an ended gesture resets the drag state like a cancel
            case MotionEvent.ACTION_CANCEL:
                this.isDragging = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int findPointerIndex = event.findPointerIndex(this.activePointerId);
                if (findPointerIndex == -1) {
                    return false;
                }
                int y2 = (int) event.getY(findPointerIndex);
                // A finger moving up makes dy positive and lowers the offset: lastTouchY 300 and y
                // 280 give dy 20, so an offset of -10 asks for -30, clamped between
                // getMaxDragOffset and 0.
                int dy = this.lastTouchY - y2;
                this.lastTouchY = y2;
                int maxDragOffset = getMaxDragOffset(child);
                setHeaderOffsetClamped(parent, child, getTopBottomOffset() - dy, maxDragOffset, 0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int actionIndex = event.getActionIndex();
                // When the lifted pointer is at index 0, tracking moves to index 1, otherwise to
                // index 0; adding 0.5 rounds its Y to the nearest pixel.
                int newIndex = actionIndex == 0 ? 1 : 0;
                this.activePointerId = event.getPointerId(newIndex);
                this.lastTouchY = (int) (event.getY(newIndex) + 0.5f);
                break;
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }
        // The event counts as handled while a drag is active or when ACTION_UP started a fling.
        return this.isDragging || consumed;
    }

    /**
     * Returning false means this base class never arms a drag; subclasses decide.
     */
    public boolean canDragView(V v) {
        return false;
    }

    /**
     * Lets a drag move the header up by its full height, so a height of 150 gives -150; with
     * height 0 the bound is 0 and setHeaderOffsetClamped changes nothing.
     */
    public int getMaxDragOffset(V view) {
        return -view.getHeight();
    }

    public int getViewHeight(V view) {
        return view.getHeight();
    }

    public int getTopBottomOffset() {
        return getCurrentOffset();
    }

    public void onFlingFinished(View view, CoordinatorLayout layout) {
    }

    /**
     * Moves the offset only when minOffset is non-zero and the current offset already lies within
     * the range; the new value is clamped into it and applied through the offset helper, or kept
     * as pendingOffset while there is none. It returns current minus new: going from -10 to -50
     * within -100 to 0 returns 40, and no change returns 0.
     */
    public int setHeaderOffsetClamped(CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset) {
        int currentOffset = getCurrentOffset();
        if (minOffset != 0 && currentOffset >= minOffset && currentOffset <= maxOffset) {
            newOffset = MathUtils.clamp(newOffset, minOffset, maxOffset);
            if (currentOffset != newOffset) {
                if (this.offsetHelper != null) {
                    // The helper repositions the view only when the target really changes.
                    if (this.offsetHelper.targetTop != newOffset) {
                        this.offsetHelper.targetTop = newOffset;
                        this.offsetHelper.updateOffsets();
                    }
                } else {
                    this.pendingOffset = newOffset;
                }
                return currentOffset - newOffset;
            }
        }
        return 0;
    }
}
