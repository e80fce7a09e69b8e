// Stand-in for an internal of Firestore, not the real SDK: its assertion; reached only by the decompiled fragment app.ads.bridge.DispatchRunnable / app.font.ViewTask.
package d;

public final class d_2 {
    private d_2() {
    }

    /** Throws IllegalArgumentException with the formatted message when condition is false. */
    public static void h(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }
}
