// Stand-in for an internal of Firestore, not the real SDK: an active query: its target id and view; reached only by app.ads.bridge.DispatchRunnable.
package com.google.firebase.firestore.core;

public final class QueryView {
    public final Query query;
    public final int targetId;
    public final View view;

    public QueryView(Query query, int targetId, View view) {
        this.query = query;
        this.targetId = targetId;
        this.view = view;
    }
}
