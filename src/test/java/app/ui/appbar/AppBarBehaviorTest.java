/*
 * Tests the app-bar behaviours on a 400 by 1000 CoordinatorLayout inside a Robolectric activity.
 * HeaderBehavior is driven with synthetic touch events. A down passed to onInterceptTouchEvent
 * starts a drag, moves passed to onTouchEvent shift the header within its limits, and a quick
 * release starts a fling that the main looper runs to its end. ScrollingHeaderBehavior places a
 * view below its AppBarLayout dependency and moves it through its OffsetHelper.
 * OffsetAnimatorListener copies an animated value into the shadow and status-bar elevations.
 */
package app.ui.appbar;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppBarBehaviorTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CoordinatorLayout parent = new CoordinatorLayout(activity);

    // The caller's part: a header that may be dragged, and a view placed below an AppBarLayout.
    static class Header extends HeaderBehavior<View> {
        /**
         * Set by onFlingFinished, so a test can tell that a fling ran to completion.
         */
        boolean flingFinished;
        /**
         * Allows every view to be dragged, so whether a drag starts depends only on where the
         * touch lands.
         */
        @Override public boolean canDragView(View v) { return true; }
        @Override public void onFlingFinished(View view, CoordinatorLayout layout) { flingFinished = true; }
    }

    static class Below extends ScrollingHeaderBehavior {
        /**
         * Only AppBarLayout dependencies count, and findFirstDependency takes the first of them,
         * or null when there is none.
         */
        @Override public boolean layoutDependsOn(CoordinatorLayout p, View child, View dependency) { return dependency instanceof AppBarLayout; }
        @Override public AppBarLayout findFirstDependency(List<View> dependencies) {
            return dependencies.isEmpty() ? null : (AppBarLayout) dependencies.get(0);
        }
    }

    /**
     * Adds the view at full width (-1 is MATCH_PARENT) with the given height, and attaches the
     * behaviour through the layout params so the CoordinatorLayout routes layout and touch to it.
     */
    private <B extends CoordinatorLayout.Behavior<View>> View add(View view, int height, B behavior) {
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(-1, height);
        lp.setBehavior(behavior);
        parent.addView(view, lp);
        return view;
    }

    /**
     * Exact specs give every test the same 400 by 1000 parent without a window layout pass.
     */
    private void layOut() {
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 1000);
    }

    /**
     * Every event sits at x 10 with down time 0. Only ACTION_DOWN goes through
     * onInterceptTouchEvent; later actions go to onTouchEvent.
     */
    private boolean touch(Header b, View v, int action, long time, int y) {
        MotionEvent e = MotionEvent.obtain(0, time, action, 10, y, 0);
        return action == MotionEvent.ACTION_DOWN ? b.onInterceptTouchEvent(parent, v, e) : b.onTouchEvent(parent, v, e);
    }

    @Test
    public void headerIsDraggedWithinItsLimitsAndFlung() {
        Header behavior = new Header();
        View header = add(new View(activity), 200, behavior);
        activity.setContentView(parent);
        layOut();
        // y 100 lies inside the header's bounds of 0 to 200, so a drag starts.
        touch(behavior, header, MotionEvent.ACTION_DOWN, 0, 100);
        assertTrue(behavior.isDragging);
        // Moving from 100 to 70 is a delta of -30, which becomes the header's top.
        assertTrue(touch(behavior, header, MotionEvent.ACTION_MOVE, 10, 70));
        assertEquals(-30, header.getTop());
        // A move far past the range is clamped to minus the header height, -200, the lowest top
        // allowed.
        touch(behavior, header, MotionEvent.ACTION_MOVE, 20, -500);
        assertEquals(-200, header.getTop());
        touch(behavior, header, MotionEvent.ACTION_UP, 30, -500);
        // Idling lets any fling from this release finish before flingFinished is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        behavior.flingFinished = false;
        // A touch below the raised header starts no drag; one on it does, and a quick release flings.
        touch(behavior, header, MotionEvent.ACTION_DOWN, 100, 100);
        assertFalse(behavior.isDragging);
        // With its top at -200 the header spans -200 to 0, so y -100 lands on it.
        touch(behavior, header, MotionEvent.ACTION_DOWN, 200, -100);
        assertTrue(behavior.isDragging);
        // Moving from -100 to -50 adds 50, taking the offset from -200 to -150.
        touch(behavior, header, MotionEvent.ACTION_MOVE, 210, -50);
        assertEquals(-150, behavior.getCurrentOffset());
        touch(behavior, header, MotionEvent.ACTION_MOVE, 215, -20);
        // The last move covered 30 pixels in 5 ms, which is fast enough to fling, and the fling
        // carries the header to its upper limit, top 0.
        touch(behavior, header, MotionEvent.ACTION_UP, 220, -20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(behavior.flingFinished);
        assertEquals(0, header.getTop());
    }

    @Test
    public void scrollingViewIsMeasuredAndLaidOutBelowTheBar() {
        AppBarLayout bar = new AppBarLayout(activity);
        parent.addView(bar, new CoordinatorLayout.LayoutParams(-1, 200));
        Below behavior = new Below();
        View content = add(new View(activity), -1, behavior);
        layOut();
        // The 200-high bar sits at the top, so the content starts at 200, yet its measured height
        // is the parent's full 1000 rather than 800.
        assertEquals(200, content.getTop());
        assertEquals(1000, content.getMeasuredHeight());
        assertEquals(0, behavior.offsetY);
        // OffsetHelper moves the view by its target offset from the laid-out top.
        behavior.offsetHelper.targetTop = -50;
        behavior.offsetHelper.updateOffsets();
        assertEquals(150, content.getTop());
        // A second layout pass keeps the offset, so the content stays at 150.
        layOut();
        assertEquals(150, content.getTop());
    }

    @Test
    public void offsetBeforeLayoutWaitsAndAnimatorSetsElevation() {
        Header behavior = new Header();
        View header = add(new View(activity), 200, behavior);
        // Before the first layout, the clamped offset -70 (inside -200 to 0) is stored as
        // pendingOffset, and the layout pass then applies it as the header's top.
        behavior.setHeaderOffsetClamped(parent, header, -70, -200, 0);
        assertEquals(-70, behavior.pendingOffset);
        layOut();
        assertEquals(-70, header.getTop());
        assertEquals(0, behavior.setHeaderOffsetClamped(parent, header, -10, 0, 0));

        AppBarLayout bar = new AppBarLayout(activity);
        bar.setStatusBarForeground(new MaterialShapeDrawable());
        MaterialShapeDrawable shadow = new MaterialShapeDrawable();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 8f);
        animator.addUpdateListener(new OffsetAnimatorListener(bar, shadow));
        // Fraction 0.5 of the range 0 to 8 gives 4, which the listener writes into the shadow
        // drawable's elevation.
        animator.setCurrentFraction(0.5f);
        assertEquals(4f, shadow.getElevation(), 0f);
        animator.setCurrentFraction(1f);
        assertEquals(8f, shadow.getElevation(), 0f);
        // The status-bar foreground set above is a MaterialShapeDrawable, and the listener raises
        // it to the same animated value.
        assertEquals(8f, ((MaterialShapeDrawable) bar.getStatusBarForeground()).getElevation(), 0f);
    }
}
