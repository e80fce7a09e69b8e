package common

/**
 * The value a LazyValue holds until its initializer has returned.
 */
object Uninitialized
