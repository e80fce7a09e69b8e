/*
 * RandomBase backed by one java.util.Random that is created with the adapter.
 */
package modern

import java.util.Random
import random.RandomBase

// SDK 34 and above, or an unknown level: one java.util.Random shared by all threads.
class ModernAdapter : RandomBase() {

    private val random = Random()

    override fun nextInt(bound: Int): Int = random.nextInt(bound)
}
