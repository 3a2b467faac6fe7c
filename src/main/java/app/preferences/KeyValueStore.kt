/*
 * Defines typed get and put calls over string keys, each getter taking a fallback, plus removal,
 * clearing and a presence check; a Factory hands out stores per prefix.
 */
package app.preferences

/** Key-value storage for preferences. */
interface KeyValueStore {
  fun getInt(key: String, defValue: Int): Int
  fun putInt(key: String, value: Int)

  fun getLong(key: String, defValue: Long): Long
  fun putLong(key: String, value: Long)

  fun getString(key: String, defValue: String?): String?
  fun putString(key: String, value: String?)

  fun getBoolean(key: String, defValue: Boolean): Boolean
  fun putBoolean(key: String, value: Boolean)

  fun remove(key: String)

  fun clear()

  fun contains(key: String): Boolean

  interface Factory {
    fun forPrefix(prefix: String): KeyValueStore
  }
}
