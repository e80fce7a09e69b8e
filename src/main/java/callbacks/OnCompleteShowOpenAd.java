/*
 * Single-method callback contract for the end of the app-open ad step.
 */
package callbacks;

/**
 * Implemented by an activity that wants to hear when the app-open ad step is over (shown and
 * dismissed, or skipped).
 */
public interface OnCompleteShowOpenAd {
    void onComplete();
}
