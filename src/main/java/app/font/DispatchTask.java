package app.font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.protobuf.ByteString;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import k8.o0_2;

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
        // Kind 0 delivers a typeface to a callback and kind 1 forwards a payload. Any other value
        // logs selected stream headers.
        switch (this.kind) {
            case 0:
                ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) this.target;
                Typeface typeface = (Typeface) this.argument;
                callback.onFontRetrieved(typeface);
                return;
            case 1:
                i7.p_2 requestState = (i7.p_2) this.target;
                ByteString payload = (ByteString) this.argument;
                requestState.c.f(payload);
                return;
            default:
                m7.a_2.c_2 observer = (m7.a_2.c_2) this.target;
                o0_2 headers = (o0_2) this.argument;
                // Throws NullPointerException on a null target before any work.
                observer.getClass();
                HashMap map = new HashMap();
                Set set;
                if (headers.b == 0) {
                    set = Collections.emptySet();
                } else {
                    HashSet hashSet = new HashSet(headers.b);
                    for (int i = 0; i < headers.b; i++) {
                        // The hibyte-0 String constructor maps each byte to the char of the same
                        // value (0 to 255), with no charset decoding.
                        hashSet.add(new String(headers.e(i), 0));
                    }
                    set = Collections.unmodifiableSet(hashSet);
                }
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // Locale.ENGLISH keeps lowercasing independent of the device locale. In some
                    // locales, "I" does not lower to "i".
                    if (m7.f_2.d.contains(str.toLowerCase(Locale.ENGLISH))) {
                        o0_2.c_2 marshaller = o0_2.d;
                        BitSet bitSet = o0_2.d_2.d;
                        map.put(str, (String) headers.c(new o0_2.b_2(str, marshaller)));
                    }
                }
                // Logs only when at least one header name matched; otherwise nothing is written.
                if (!map.isEmpty()) {
                    i4.a_2.b(1, observer.this$0.getClass().getSimpleName(), "(%x) Stream received headers: %s", System.identityHashCode(observer.this$0), map);
                    return;
                }
                return;
        }
    }
}
