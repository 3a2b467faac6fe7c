/*
 * Reads and writes one boolean key in a KeyValueStore, passing false as the fallback on every
 * read.
 */
package app.preferences

/** A non-null-backed preference. */
class BooleanPreference(
  private val store: KeyValueStore,
  private val key: String
) : Preference<Boolean> {
  private val defaultValue = false

  override fun get() = store.getBoolean(key, defaultValue)

  override fun set(value: Boolean) {
    store.putBoolean(key, value)
  }
}
