/*
 * Lets a property delegate its reads and writes straight to a SavedStateHandle key.
 */
package savedstate

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in [handle] under [key], so it survives recreation; it reads [defaultValue] while
 * the handle holds no value for the key.
 */
fun <T> savedProperty(handle: SavedStateHandle, key: String, defaultValue: T): ReadWriteProperty<Any, T> =
  object : ReadWriteProperty<Any, T> {
    // contains is checked first, so a key stored with null reads as null, not as defaultValue.
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
      if (handle.contains(key)) handle.get<T>(key) as T else defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
      handle[key] = value
    }
  }
