/*
 * Holds one value that take returns only while younger than ttlMillis; take clears it either way,
 * so each value is read at most once.
 */
package app.result

class ScrollThrottle<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var storedAt: Long = 0L

    fun take(): T? = value.takeIf { isFresh }.also {
        value = null
        storedAt = 0L
    }

    fun put(value: T) {
        this.value = value
        this.storedAt = System.currentTimeMillis()
    }

    val isFresh: Boolean
        get() = value != null && System.currentTimeMillis() - storedAt < ttlMillis
}
