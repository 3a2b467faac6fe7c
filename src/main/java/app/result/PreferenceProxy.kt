/*
 * Lets one untyped target serve several roles by casting it to whatever each method needs: a
 * ScrollThrottle of booleans for getBoolean and setTrue, a FlagTable for count and getFlag, a
 * PendingResult for fail and succeed. Each method therefore needs target to be of its matching
 * type.
 */
package app.result

import app.auth.crypto.PreferenceAccessor
import flags.FlagTable
import kotlin.reflect.KProperty
import tasks.PendingResult

class PreferenceProxy(private val target: Any) : PreferenceAccessor {

    constructor(ttlMillis: Long) : this(ScrollThrottle<Any?>(ttlMillis))

    constructor() : this(PendingResult<Any?>())

    val count: Int get() = (target as FlagTable).count

    fun getBoolean(preferences: Any, property: KProperty<*>): Boolean {
        // take clears the stored value, so a stored true is read at most once; a stale or missing
        // value gives false.
        return (target as ScrollThrottle<Boolean>).take() ?: false
    }

    fun setTrue(preferences: Any, property: KProperty<*>) {
        (target as ScrollThrottle<Boolean>).put(true)
    }

    fun getFlag(i: Int): Int = (target as FlagTable).flags[i]

    /**
     * False for -1, and for 2 only while count is below 3; e.g. 2 with count 3 gives true, as does
     * any other value.
     */
    fun shouldRetry(i: Int): Boolean = i != -1 && (i != 2 || count >= 3)

    fun fail(e: Exception) {
        val task = target as PendingResult<Any?>
        synchronized(task.lock) {
            // A task completes once under its lock; any later fail or succeed returns without
            // changes or notifications.
            if (task.completed) return
            task.completed = true
            task.exception = e
        }
        // Listeners are dispatched after the lock is released.
        task.listeners.dispatch(task)
    }

    fun succeed(d: Any?) {
        val task = target as PendingResult<Any?>
        synchronized(task.lock) {
            if (task.completed) return
            task.completed = true
            task.result = d
        }
        task.listeners.dispatch(task)
    }
}
