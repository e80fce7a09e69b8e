/*
 * Chooses a RandomBase from the Android SDK level read by reflection: ThreadLocalRandomSource
 * below 34, otherwise ModernAdapter, which is also used when the level cannot be read.
 */
package app.sdk.compat

import adapter.AdapterFactoryBase
import modern.ModernAdapter
import random.RandomBase
import random.ThreadLocalRandomSource

open class SdkAdapterFactory : AdapterFactoryBase() {

    object SdkIntHolder {
        // Read by reflection; null when unavailable or not positive.
        @JvmField
        val sdkInt: Int? = runCatching {
            // Where this class is missing, forName throws; runCatching turns that into null, so
            // createAdapter falls back to ModernAdapter.
            val clazz = Class.forName("android.os.Build\$VERSION")
            (clazz.getField("SDK_INT").get(null) as? Int)
        }.getOrNull().takeIf { (it ?: 0) > 0 }
    }

    final override fun createAdapter(): RandomBase {
        val int = SdkIntHolder.sdkInt
        return if (int != null && int < 34) {
            ThreadLocalRandomSource()
        } else {
            ModernAdapter()
        }
    }
}
