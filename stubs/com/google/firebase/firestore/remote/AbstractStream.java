// Stand-in for an internal of Firestore, not the real SDK: a stream and its observer; reached only by app.font.DispatchTask.
package com.google.firebase.firestore.remote;

public class AbstractStream {
    /** Observes the stream it belongs to. */
    public static final class StreamObserver {
        public final AbstractStream this$0;

        public StreamObserver(AbstractStream stream) {
            this$0 = stream;
        }
    }
}
