package w6

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean property that reads what was last set for [ttlMillis] after setting it, and false
 * before it was set or once that time has passed (the same keeping rule as `ScrollThrottle`).
 */
class BooleanStore(private val ttlMillis: Long) : ReadWriteProperty<Any?, Boolean> {
  private var value = false
  private var storedAt = 0L

  override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
    value && System.currentTimeMillis() - storedAt < ttlMillis

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
    this.value = value
    storedAt = System.currentTimeMillis()
  }
}
