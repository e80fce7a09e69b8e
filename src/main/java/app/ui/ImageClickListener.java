/*
 * Click handler shared by two game screens, with the mode passed at construction choosing the
 * behaviour; it marks a board cell for the current player unless that cell is already recorded.
 * The held activity is cast to the screen type the mode implies, so a mismatched activity and mode
 * throws ClassCastException on click.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import tic.tac.toe.Activities.OfflineModeActivity;
import tic.tac.toe.Activities.SingleModeActivity;

public final class ImageClickListener implements View.OnClickListener {
    public final AdActivity activity;
    public final int mode;

    public ImageClickListener(AdActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 handles cell 9 of the offline game; any other mode handles cell 3 of the single-player game.
        switch (this.mode) {
            case 0:
                OfflineModeActivity offlineModeActivity = (OfflineModeActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offlineModeActivity, "");
                // Filled cells are kept as strings, so the check uses "9" rather than the int 9.
                if (offlineModeActivity.filledCells.contains("9")) {
                    return;
                }
                offlineModeActivity.markCell(offlineModeActivity.image9, 9, offlineModeActivity.currentPlayer);
                return;
            default:
                SingleModeActivity singleModeActivity = (SingleModeActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleModeActivity, "");
                // The cell is marked only when player 1 is to move and "3" is not yet in
                // indexList; any other click is ignored.
                if (singleModeActivity.currentPlayer == 1 && !singleModeActivity.indexList.contains("3")) {
                    singleModeActivity.markCell(singleModeActivity.cellImage3, 3, singleModeActivity.currentPlayer);
                    return;
                }
                return;
        }
    }
}
