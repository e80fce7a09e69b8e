/*
 * Single-method functional type that produces a lazily computed value.
 */
package function

/**
 * Makes the value of a LazyValue; it runs again only if an earlier run threw.
 */
fun interface Initializer<out T> {

    fun invoke(): T

}
