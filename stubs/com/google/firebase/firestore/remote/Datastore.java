// Stand-in for an internal of Firestore, not the real SDK: the header names worth logging; reached only by app.font.DispatchTask.
package com.google.firebase.firestore.remote;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Datastore {
    public static final Set<String> WHITE_LISTED_HEADERS =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("date", "server")));

    private Datastore() {
    }
}
