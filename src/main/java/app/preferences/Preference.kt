/*
 * Gives typed get and set that also let a preference back a property through Kotlin's by
 * delegation.
 */
package app.preferences

import kotlin.reflect.KProperty

interface Preference<T> {

  operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
    get()

  operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
    set(value)

  fun get(): T
  fun set(value: T)
}
