// Stand-in for an internal of Firestore, not the real SDK: a stream and its observer; reached only by the decompiled fragment app.font.DispatchTask.
package m7;

public class a_2 {
    /** Observes the stream it belongs to. */
    public static final class c_2 {
        public final a_2 this$0;

        public c_2(a_2 stream) {
            this$0 = stream;
        }
    }
}
