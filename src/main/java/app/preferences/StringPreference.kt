/*
 * Reads and writes one string key with a null fallback; set(null) passes null on to putString.
 */
package app.preferences

/** A nullable-backed preference. */
class StringPreference(
  private val store: KeyValueStore,
  private val key: String
) : Preference<String?> {
  private val defaultValue = null as String?

  override fun get() = store.getString(key, defaultValue)

  override fun set(value: String?) {
    store.putString(key, value)
  }
}
