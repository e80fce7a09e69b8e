/*
 * Immutable pair with value equality: equals compares both components with ==, and hashCode treats
 * a null component as zero.
 */
package util.core

import java.io.Serializable

class Pair<out A, out B> (val first: A, val second: B) : Serializable {

    override fun toString(): String = "($first, $second)"

    override fun equals(other: Any?): Boolean {

        if (this === other) {

            return true

        }

        if (other is Pair<*, *>) {

            return first == other.first && second == other.second

        }

        return false

    }

    override fun hashCode(): Int {

        var result: Int = first?.hashCode() ?: 0

        // Multiplying by 31 makes (a, b) and (b, a) usually hash differently.
        result = 31 * result + (second?.hashCode() ?: 0)

        return result

    }

}
