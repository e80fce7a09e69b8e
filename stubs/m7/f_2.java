// Stand-in for an internal of Firestore, not the real SDK: the header names worth logging; reached only by the decompiled fragment app.font.DispatchTask.
package m7;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class f_2 {
    public static final Set<String> d =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("date", "server")));

    private f_2() {
    }
}
