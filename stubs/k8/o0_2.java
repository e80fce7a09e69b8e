// Stand-in for an internal of Firestore, not the real SDK: the headers (metadata) of a stream; reached only by the decompiled fragment app.font.DispatchTask.
package k8;

import java.nio.charset.StandardCharsets;
import java.util.BitSet;
import java.util.Locale;

public final class o0_2 {
    /** Turns the bytes of a value into a String. */
    public static class c_2 {
        public Object a(byte[] value) {
            return new String(value, StandardCharsets.US_ASCII);
        }
    }

    /** A header key: its lowercase name and its value's marshaller. */
    public static final class b_2 {
        final String a;
        final c_2 b;

        public b_2(String name, c_2 marshaller) {
            a = name.toLowerCase(Locale.ROOT);
            b = marshaller;
        }
    }

    /** The characters a header name may hold. */
    public static final class d_2 {
        public static final BitSet d = new BitSet(128);

        static {
            for (char ch : "-_.0123456789abcdefghijklmnopqrstuvwxyz".toCharArray()) {
                d.set(ch);
            }
        }
    }

    /** The ASCII string marshaller. */
    public static final c_2 d = new c_2();

    private final byte[][] names;
    private final byte[][] values;
    /** The number of headers. */
    public final int b;

    /** Headers given as name, value, name, value ... */
    public o0_2(String... namesAndValues) {
        b = namesAndValues.length / 2;
        names = new byte[b][];
        values = new byte[b][];
        for (int i = 0; i < b; i++) {
            names[i] = namesAndValues[2 * i].getBytes(StandardCharsets.US_ASCII);
            values[i] = namesAndValues[2 * i + 1].getBytes(StandardCharsets.US_ASCII);
        }
    }

    /** The name of header i. */
    public byte[] e(int i) {
        return names[i];
    }

    /** The last value of key, through its marshaller; null when absent. */
    public Object c(b_2 key) {
        for (int i = b - 1; i >= 0; i--) {
            if (new String(names[i], StandardCharsets.US_ASCII).equalsIgnoreCase(key.a)) {
                return key.b.a(values[i]);
            }
        }
        return null;
    }
}
