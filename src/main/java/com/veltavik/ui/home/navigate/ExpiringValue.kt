package com.veltavik.ui.home.navigate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that forgets its value [lifetimeMillis] after it was set: reads then give null.
 */
class ExpiringValue<T>(private val lifetimeMillis: Long) : ReadWriteProperty<Any?, T?> {
  private var value: T? = null
  private var setAt = 0L

  override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
    value?.takeIf { System.currentTimeMillis() - setAt <= lifetimeMillis }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
    this.value = value
    setAt = System.currentTimeMillis()
  }
}

/** A flag that falls back to false [lifetimeMillis] after it was set. */
class ExpiringFlag(lifetimeMillis: Long) : ReadWriteProperty<Any?, Boolean> {
  private val value = ExpiringValue<Boolean>(lifetimeMillis)

  override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = value.getValue(thisRef, property) ?: false

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = this.value.setValue(thisRef, property, value)
}
