/*
 * Moves a view so its top sits targetTop away from its base topOffset and its left returns to
 * leftOffset.
 */
package app.ui.appbar;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class OffsetHelper {
    public int topOffset;
    public int leftOffset;
    public int targetTop;
    public final View view;

    public OffsetHelper(View view) {
        this.view = view;
    }

    public final void updateOffsets() {
        View view = this.view;
        int top = view.getTop();
        // The shift is the gap between the wanted and the current displacement: topOffset 100, top
        // 80 and targetTop -30 give -10, which leaves the top at 70.
        int top2 = this.targetTop - (top - this.topOffset);
        ViewCompat.offsetTopAndBottom(view, top2);
        ViewCompat.offsetLeftAndRight(view, 0 - (view.getLeft() - this.leftOffset));
    }
}
