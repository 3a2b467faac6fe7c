/*
 * Property delegates that hold a value for a fixed time. ExpiringValue stamps the wall-clock time
 * on every write and hides the value once that time is older than the lifetime. ExpiringFlag wraps
 * it so that an expired or unset value reads as false instead of null.
 */
package com.veltavik.ui.home.navigate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that forgets its value [lifetimeMillis] after it was set: reads then give null.
 */
class ExpiringValue<T>(private val lifetimeMillis: Long) : ReadWriteProperty<Any?, T?> {
  private var stored: T? = null
  /**
   * Starts at 0 with stored set to null, so an unset delegate reads null however large the
   * lifetime is.
   */
  private var setAt = 0L

  override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
    post(value)
  }

  /** The value while it lives, else null. */
  val value: T? get() = stored?.takeIf { System.currentTimeMillis() - setAt <= lifetimeMillis }

  /**
   * Every write restarts the clock. For example, with a 1000 ms lifetime and a post at t=5000, a
   * read at 6000 gives 6000-5000=1000 ≤ 1000 and returns the value, while a read at 6001 returns
   * null.
   */
  fun post(value: T?) {
    stored = value
    setAt = System.currentTimeMillis()
  }
}

/** A flag that falls back to false [lifetimeMillis] after it was set. */
class ExpiringFlag(lifetimeMillis: Long) : ReadWriteProperty<Any?, Boolean> {
  private val value = ExpiringValue<Boolean>(lifetimeMillis)

  /**
   * A flag that was never set and one that has expired both read as false.
   */
  override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = value.getValue(thisRef, property) ?: false

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = this.value.setValue(thisRef, property, value)
}
