// Stand-in for an internal of Firestore, not the real SDK: its logger; reached only by app.font.DispatchTask.
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** Logs the formatted message under tag (level 1, the one used, is debug). */
    public static void doLog(int level, String tag, String format, Object... args) {
        // Ignores level: logs every call at debug.
        Log.d(tag, String.format(format, args));
    }
}
