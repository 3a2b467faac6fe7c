package app.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A consumable value is one which must not be delivered more than once.
 */
class Consumable<T>(private val value: T) {

    /**
     * Atomic so two threads racing on tryConsume cannot both get the value.
     */
    private val consumed = AtomicBoolean(false)

    /**
     * Obtain this value if it has not been consumed, otherwise `null`.
     * Does not consume the value. Prefer [tryConsume] where possible.
     */
    fun peek(): T? {
        // Only a snapshot: another thread may consume the value right after this check.
        return if (consumed.get()) {
            null
        } else {
            value
        }
    }

    /**
     * Obtain this value if it has not been consumed by either this or another thread, or `null` if it has.
     */
    fun tryConsume(): T? {
        // Exactly one caller ever sees the flag flip from false to true and receives the value.
        return if (consumed.compareAndSet(false, true)) value else null
    }

    /**
     * Obtain this value, failing if it has been consumed already.
     */
    fun consume(): T = tryConsume() ?: error("Consumable has already been consumed")
}
