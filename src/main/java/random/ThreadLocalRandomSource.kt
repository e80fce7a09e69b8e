/*
 * RandomBase that calls ThreadLocalRandom.current() on every draw, so each thread uses its own
 * generator.
 */
package random

import java.util.concurrent.ThreadLocalRandom

// Below SDK 34: the calling thread's ThreadLocalRandom.
class ThreadLocalRandomSource : RandomBase() {

    override fun nextInt(bound: Int): Int = ThreadLocalRandom.current().nextInt(bound)
}
