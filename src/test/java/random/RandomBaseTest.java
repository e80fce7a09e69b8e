/*
 * Checks that RandomBase.DEFAULT is the adapter SdkAdapterFactory picks for the running SDK level,
 * ModernAdapter here, and that a fresh factory picks the same type. nextSmallLong is then sampled
 * 200 times, and every value must lie between 0 and 999.
 */
package random;

import static org.junit.Assert.*;

import app.sdk.compat.SdkAdapterFactory;
import modern.ModernAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomBaseTest {
    @Test
    public void defaultComesFromSdkAdapterFactoryAndGivesSmallDelays() {
        // Robolectric runs SDK 35, so the factory picks ModernAdapter.
        assertEquals(Integer.valueOf(35), SdkAdapterFactory.SdkIntHolder.sdkInt);
        assertTrue(RandomBase.DEFAULT instanceof ModernAdapter);
        assertTrue(new SdkAdapterFactory().createAdapter() instanceof ModernAdapter);
        for (int i = 0; i < 200; i++) {
            long delay = RandomBase.DEFAULT.nextSmallLong();
            assertTrue(delay >= 0 && delay < 1000);
        }
    }
}
