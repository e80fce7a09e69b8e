/*
 * Singleton whose toString prints the same text as Kotlin's own Unit.
 */
package util.core

object Unit {

    override fun toString(): String = "kotlin.Unit"

}
