/*
 * Checks the small utility classes: LazyValue caches only a successful initializer result, Pair's
 * equality, hashing and printing follow the worked values below, and the Version constant and Unit
 * print as expected.
 */
package util.core;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilCoreTest {
    @Test
    public void lazyValueRunsItsInitializerOnce() {
        // A one-element array, because the lambda can change a captured counter only through an
        // object.
        int[] runs = {0};
        LazyValue<String> value = new LazyValue<>(() -> "v" + ++runs[0]);
        assertEquals("Lazy value not initialized yet.", value.toString());
        assertEquals("v1", value.getValue());
        assertEquals("v1", value.getValue());
        assertEquals("v1", value.toString());
        assertEquals(1, runs[0]);
    }

    @Test
    public void lazyValueRunsAgainAfterItsInitializerThrew() {
        int[] runs = {0};
        LazyValue<Integer> value = new LazyValue<>(() -> {
            // Only the first run throws, and the failure is not cached, so the next getValue runs
            // the initializer again and returns 2.
            if (++runs[0] == 1) throw new IllegalStateException("first");
            return runs[0];
        });
        assertThrows(IllegalStateException.class, value::getValue);
        assertEquals("Lazy value not initialized yet.", value.toString());
        assertEquals(Integer.valueOf(2), value.getValue());
    }

    @Test
    public void pairVersionAndUnitRules() {
        assertEquals(new Pair<>(1, "a"), new Pair<>(1, "a"));
        assertNotEquals(new Pair<>(1, "a"), new Pair<>(1, "b"));
        // The hash is 31 times the first part's hash plus the second's: 31 * 1 + "a".hashCode().
        assertEquals(31 + "a".hashCode(), new Pair<>(1, "a").hashCode());
        // Null parts hash as 0, so two nulls give 0.
        assertEquals(0, new Pair<>(null, null).hashCode());
        assertEquals("(1, a)", new Pair<>(1, "a").toString());
        Version current = Version.Companion.getCURRENT();
        assertEquals("1.7.20", current.toString());
        assertEquals(0, current.compareTo(new Version()));
        assertEquals(current, new Version());
        // 67348 equals 1 * 65536 + 7 * 256 + 20, the parts of 1.7.20 packed one byte apart.
        assertEquals(67348, current.hashCode());
        assertEquals("kotlin.Unit", Unit.INSTANCE.toString());
    }
}
