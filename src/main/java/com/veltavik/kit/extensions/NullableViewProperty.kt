/*
 * A property delegate whose value can read back as null even though nothing set it to null.
 */
package com.veltavik.kit.extensions

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Holds a view weakly, so a holder that outlives the view does not leak it. */
class NullableViewProperty<T : Any> : ReadWriteProperty<Any?, T?> {
    private var reference: WeakReference<T>? = null

    /**
     * Returns null once the view has been collected, even after a non-null set.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Setting null drops the reference instead of wrapping null.
        reference = value?.let(::WeakReference)
    }
}
