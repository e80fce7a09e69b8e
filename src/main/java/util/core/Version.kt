package util.core

/**
 * The components are fixed at 1.7.20, so every instance equals CURRENT.
 */
class Version : Comparable<Version> {
    val major: Int = 1
    val minor: Int = 7
    val patch: Int = 20

    private val sortKey: Int

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // The 0..255 check gives each component its own byte. For 1.7.20 the key is 65536 + 1792 +
        // 20 = 67348.
        sortKey = (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: Version): Int {
        // Keys lie in 0..16777215, so the difference cannot overflow Int.
        return this.sortKey - other.sortKey
    }

    override fun equals(other: Any?): Boolean {
        // In this class, sortKey is computed by a one-to-one function of the version components,
        // so comparing components is equivalent to comparing sort keys
        if (this === other) return true
        if (other !is Version) return false
        return this.sortKey == other.sortKey
    }

    override fun hashCode(): Int = sortKey

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val CURRENT = Version()
    }
}
