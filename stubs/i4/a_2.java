// Stand-in for an internal of Firestore, not the real SDK: its logger; reached only by the decompiled fragment app.font.DispatchTask.
package i4;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Logs the formatted message under tag (level 1, the one used, is debug). */
    public static void b(int level, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
