/*
 * Base for the game's random source. Subclasses supply only nextInt, which nextSmallLong builds
 * on, and DEFAULT holds the one instance chosen when the class loads.
 */
package random

import app.sdk.compat.SdkAdapterFactory

abstract class RandomBase {

    // A number from 0 up to, not including, bound.
    abstract fun nextInt(bound: Int): Int

    // The computer's move delay: a small non-negative number of ms, below 1000.
    fun nextSmallLong(): Long = nextInt(1000).toLong()

    companion object {
        // Chosen once, by the SDK level, through SdkAdapterFactory.
        @JvmField
        val DEFAULT: RandomBase = SdkAdapterFactory().createAdapter()
    }
}
