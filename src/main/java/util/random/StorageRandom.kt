/*
 * Gives each thread its own java.util.Random, created on first use, so threads never share one
 * generator's state.
 */
package util.random

class StorageRandom : AbstractRandom() {

    private val implStorage = ImplStorage()

    override fun getDelegate(): java.util.Random = implStorage.get()

    /** Holds one [java.util.Random] per thread. */
    private class ImplStorage : ThreadLocal<java.util.Random>() {
        override fun initialValue(): java.util.Random = java.util.Random()
    }
}
