/*
 * Defers an action that needs a target object and an integer: reporting a font retrieval failure
 * with the integer as the reason, releasing a local store's target with the integer as target id,
 * or placing a mark on one of nine board cells of a single-player activity. The three-argument
 * constructor leaves kind to the caller, while the two-argument one fixes kind 2 for the board
 * case. run casts target according to kind, so a wrong pairing fails with ClassCastException when
 * the task runs.
 */
package app.font;

import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.util.Assert;

import java.util.Iterator;

import tic.tac.toe.Activities.SingleModeActivity;

// Runs one of several deferred actions on an index; kind selects which one.
public final class ViewTask implements Runnable {
    public final Object target;
    public final int index;
    public final int kind;

    public ViewTask(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * Kind 2 reaches run's default branch, where index selects the cell.
     */
    public ViewTask(int index, SingleModeActivity singleModeActivity) {
        this.kind = 2;
        this.index = index;
        this.target = singleModeActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) this.target;
                // The stored index is passed on as the failure reason.
                callback.onFontRetrievalFailed(this.index);
                return;
            case 1:
                LocalStore localStore = (LocalStore) this.target;
                int i = this.index;
                // Fails the check when no target is stored for the index. Keys are released first,
                // then the target, then both map entries. The target id entry is keyed by the
                // target itself, so the target data must be read before removal.
                TargetData releasedTarget = localStore.targetDataByTarget.get(i);
                Assert.hardAssert(releasedTarget != null, "Tried to release nonexistent target: %s", i);
                Iterator it = localStore.localViewReferences.removeReferencesForId(i).iterator();
                while (true) {
                    // The cast happens on every pass, so the iterator of the removed references must
                    // be a WrappedEntryIterator. Otherwise ClassCastException is thrown.
                    ImmutableSortedSet.WrappedEntryIterator keys = (ImmutableSortedSet.WrappedEntryIterator) it;
                    if (keys.hasNext()) {
                        DocumentKey key = (DocumentKey) keys.next();
                        // Each document key released from the target's local view references is
                        // passed to the reference delegate before the target itself is removed.
                        localStore.persistence.getReferenceDelegate().removeReference(key);
                    } else {
                        localStore.persistence.getReferenceDelegate().removeTarget(releasedTarget);
                        localStore.targetDataByTarget.remove(i);
                        localStore.targetIdByTarget.remove(releasedTarget.target);
                        return;
                    }
                }
            // Any kind other than 0 or 1 treats the target as the activity.
            default:
                SingleModeActivity singleModeActivity = (SingleModeActivity) this.target;
                // Throws if the activity is null, before any cell view is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleModeActivity, "this$0");
                // Index picks the cell view. Any value outside 1 to 8, not only 9, falls to the
                // last case and marks cell 9, and the index is still passed on unchanged.
                switch (this.index) {
                    case 1: {
                        ImageView view = singleModeActivity.cellImage1;
                        // Null means the view field was never assigned; the Kotlin helper throws,
                        // so the throw null after it is never reached.
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("image1");
                            throw null;
                        }
                        // Every case passes the task's own index and 2 as the last argument, so
                        // only the view differs from one case to the next.
                        singleModeActivity.markCell(view, this.index, 2);
                        break;
                    }
                    case 2: {
                        ImageView view = singleModeActivity.cellImage2;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("image2");
                            throw null;
                        }
                        singleModeActivity.markCell(view, this.index, 2);
                        break;
                    }
                    case 3: {
                        ImageView view = singleModeActivity.cellImage3;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("image3");
                            throw null;
                        }
                        singleModeActivity.markCell(view, this.index, 2);
                        break;
                    }
                    case 4: {
                        ImageView view = singleModeActivity.cellImage4;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("image4");
                            throw null;
                        }
                        singleModeActivity.markCell(view, this.index, 2);
                        break;
                    }
                    case 5: {
                        ImageView view = singleModeActivity.cellImage5;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("image5");
                            throw null;
                        }
                        singleModeActivity.markCell(view, this.index, 2);
                        break;
                    }
                    case 6: {
                        ImageView view = singleModeActivity.cellImage6;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("image6");
                            throw null;
                        }
                        singleModeActivity.markCell(view, this.index, 2);
                        break;
                    }
                    case 7: {
                        ImageView view = singleModeActivity.cellImage7;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("image7");
                            throw null;
                        }
                        singleModeActivity.markCell(view, this.index, 2);
                        break;
                    }
                    case 8: {
                        ImageView view = singleModeActivity.cellImage8;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("image8");
                            throw null;
                        }
                        singleModeActivity.markCell(view, this.index, 2);
                        break;
                    }
                    default: {
                        ImageView view = singleModeActivity.cellImage9;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("image9");
                            throw null;
                        }
                        singleModeActivity.markCell(view, this.index, 2);
                        break;
                    }
                }
        }
    }
}
