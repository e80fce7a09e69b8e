// Stand-in for an internal of Firestore, not the real SDK: the mutation queue: keeps the last stream token; reached only by app.font.DispatchTask.
package com.google.firebase.firestore.local;

import com.google.protobuf.ByteString;

public final class MutationQueue {
    public ByteString lastStreamToken = ByteString.EMPTY;

    public void setLastStreamToken(ByteString streamToken) {
        lastStreamToken = streamToken;
    }
}
