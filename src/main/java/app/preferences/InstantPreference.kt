/*
 * Maps one store key to an Instant through epoch milliseconds.
 */
package app.preferences

import org.threeten.bp.Instant

/** An [Instant]-backed preference, stored as a Long. */
class InstantPreference(
  private val store: KeyValueStore,
  private val key: String,
  private val defaultValue: Instant
) : Preference<Instant> {
  /**
   * Precision below a millisecond is dropped, including for the default, which comes back
   * truncated.
   */
  override fun get(): Instant = Instant.ofEpochMilli(store.getLong(key, defaultValue.toEpochMilli()))

  override fun set(value: Instant) {
    store.putLong(key, value.toEpochMilli())
  }
}
