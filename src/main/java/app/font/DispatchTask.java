/*
 * Wraps a target and an argument so one of three actions can run later through Runnable: handing a
 * retrieved typeface to a font callback, storing a stream token on a local store's mutation queue,
 * or filtering a stream's received gRPC headers down to the allowlisted ones and logging them. The
 * constructor fixes kind, and run casts target and argument to the types that kind needs, so a
 * mismatched pair fails with ClassCastException when the task runs.
 */
package app.font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.remote.AbstractStream;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.firestore.util.Logger;
import com.google.protobuf.ByteString;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import io.grpc.Metadata;

// Runs one of several deferred actions; kind selects which one.
public final class DispatchTask implements Runnable {
    public final Object argument;
    public final Object target;
    public final int kind;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) this.target;
                Typeface typeface = (Typeface) this.argument;
                callback.onFontRetrieved(typeface);
                return;
            case 1:
                LocalStore localStore = (LocalStore) this.target;
                ByteString payload = (ByteString) this.argument;
                localStore.mutationQueue.setLastStreamToken(payload);
                return;
            // Any kind other than 0 or 1 lands here, so the target must be a stream observer and
            // the argument gRPC metadata.
            default:
                AbstractStream.StreamObserver observer = (AbstractStream.StreamObserver) this.target;
                Metadata headers = (Metadata) this.argument;
                observer.getClass();
                HashMap map = new HashMap();
                Set set;
                // Header names go into a set first, so a name repeated in the metadata is looked
                // up only once and contributes a single value.
                if (headers.size == 0) {
                    set = Collections.emptySet();
                } else {
                    HashSet hashSet = new HashSet(headers.size);
                    for (int i = 0; i < headers.size; i++) {
                        // The high byte is 0, so each raw byte becomes one char in the range 0 to
                        // 255.
                        hashSet.add(new String(headers.name(i), 0));
                    }
                    set = Collections.unmodifiableSet(hashSet);
                }
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // Lowercasing with a fixed locale keeps the allowlist check independent of
                    // device language, while the name's own spelling stays the map key.
                    if (Datastore.WHITE_LISTED_HEADERS.contains(str.toLowerCase(Locale.ENGLISH))) {
                        Metadata.AsciiMarshaller marshaller = Metadata.ASCII_STRING_MARSHALLER;
                        BitSet bitSet = Metadata.Key.VALID_T_CHARS;
                        map.put(str, (String) headers.get(new Metadata.AsciiKey(str, marshaller)));
                    }
                }
                // Nothing is logged when no header passes the allowlist.
                if (!map.isEmpty()) {
                    // The observer's enclosing stream supplies both the log tag and the hex
                    // identity hash shown in the message.
                    Logger.doLog(1, observer.this$0.getClass().getSimpleName(), "(%x) Stream received headers: %s", System.identityHashCode(observer.this$0), map);
                    return;
                }
                return;
        }
    }
}
