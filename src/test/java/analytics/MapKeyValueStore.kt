/*
 * An in-memory KeyValueStore for tests. Each getter casts the stored value and falls back to
 * defValue when the value is null or the key is missing.
 */
package analytics

import app.preferences.KeyValueStore

/** Test store: keeps values in memory. */
class MapKeyValueStore : KeyValueStore {
    private val values = HashMap<String, Any?>()

    /**
     * A value of another type stored under key makes the cast throw ClassCastException.
     */
    override fun getInt(key: String, defValue: Int) = values[key] as Int? ?: defValue
    override fun putInt(key: String, value: Int) { values[key] = value }
    override fun getLong(key: String, defValue: Long) = values[key] as Long? ?: defValue
    override fun putLong(key: String, value: Long) { values[key] = value }
    /**
     * After putString with null, getString returns defValue, while contains still reports the key.
     */
    override fun getString(key: String, defValue: String?) = values[key] as String? ?: defValue
    override fun putString(key: String, value: String?) { values[key] = value }
    override fun getBoolean(key: String, defValue: Boolean) = values[key] as Boolean? ?: defValue
    override fun putBoolean(key: String, value: Boolean) { values[key] = value }
    override fun remove(key: String) { values.remove(key) }
    override fun clear() = values.clear()
    override fun contains(key: String) = key in values
}
