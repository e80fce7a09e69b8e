/*
 * Runs the initializer only on the first getValue call and caches its result; double-checked
 * locking on the instance stops concurrent first calls from running it twice.
 */
package util.core

import common.Uninitialized
import function.Initializer
import java.io.Serializable

class LazyValue<out T> (initializer: Initializer<T>) : Serializable {

    private var initializer: Initializer<T>? = initializer

    @Volatile
    private var cachedValue: Any? = Uninitialized

    private val lock = this

    fun getValue(): T {

        val v1 = cachedValue

        if (v1 !== Uninitialized) {

            return v1 as T

        }

        // Check again under the lock so the initializer runs only once
        return synchronized(lock) {

            val v2 = cachedValue

            // Another thread may have stored the value between the unlocked read and taking the
            // lock.
            if (v2 !== Uninitialized) {

                v2 as T

            } else {

                val typedValue = initializer!!.invoke()

                cachedValue = typedValue

                // The initializer is never needed again.
                initializer = null

                typedValue

            }
        }
    }

    override fun toString(): String {

        return if (cachedValue !== Uninitialized) getValue().toString() else "Lazy value not initialized yet."

    }
}
