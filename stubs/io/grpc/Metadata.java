// Stand-in for gRPC's Metadata (the headers of a stream), not the real library: app.font.DispatchTask
// reads its inner members (size, name(i), AsciiKey, Key.VALID_T_CHARS), which the published
// io.grpc:grpc-api keeps private.
package io.grpc;

import java.nio.charset.StandardCharsets;
import java.util.BitSet;
import java.util.Locale;

public final class Metadata {
    /** Turns the bytes of a value into a String. */
    public static class AsciiMarshaller {
        public Object parseAsciiString(byte[] serialized) {
            return new String(serialized, StandardCharsets.US_ASCII);
        }
    }

    /** A header key: its lowercase name and its value's marshaller. */
    public static final class AsciiKey {
        final String name;
        final AsciiMarshaller marshaller;

        /**
         * Takes any name; the real key rejects invalid characters and a -bin suffix.
         */
        public AsciiKey(String name, AsciiMarshaller marshaller) {
            this.name = name.toLowerCase(Locale.ROOT);
            this.marshaller = marshaller;
        }
    }

    /** The characters a header name may hold. */
    public static final class Key {
        public static final BitSet VALID_T_CHARS = new BitSet(128);

        static {
            for (char ch : "-_.0123456789abcdefghijklmnopqrstuvwxyz".toCharArray()) {
                VALID_T_CHARS.set(ch);
            }
        }
    }

    /** The ASCII string marshaller. */
    public static final AsciiMarshaller ASCII_STRING_MARSHALLER = new AsciiMarshaller();

    private final byte[][] names;
    private final byte[][] values;
    /** The number of headers. */
    public final int size;

    /** Headers given as name, value, name, value ... */
    public Metadata(String... namesAndValues) {
        // Five strings give size 2, dropping the last; names keep their case and go unchecked.
        size = namesAndValues.length / 2;
        names = new byte[size][];
        values = new byte[size][];
        for (int i = 0; i < size; i++) {
            names[i] = namesAndValues[2 * i].getBytes(StandardCharsets.US_ASCII);
            values[i] = namesAndValues[2 * i + 1].getBytes(StandardCharsets.US_ASCII);
        }
    }

    /** The name of header i. */
    public byte[] name(int i) {
        return names[i];
    }

    /** The last value of key, through its marshaller; null when absent. */
    public Object get(AsciiKey key) {
        for (int i = size - 1; i >= 0; i--) {
            if (new String(names[i], StandardCharsets.US_ASCII).equalsIgnoreCase(key.name)) {
                return key.marshaller.parseAsciiString(values[i]);
            }
        }
        return null;
    }
}
