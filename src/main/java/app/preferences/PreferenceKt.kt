/*
 * Extension factories binding one key of a KeyValueStore to a Preference, so callers build
 * preferences straight from a store.
 */
package app.preferences

import org.threeten.bp.Instant

fun KeyValueStore.intPreference(key: String, defaultValue: Int): Preference<Int> =
  object : Preference<Int> {
    override fun get() = getInt(key, defaultValue)
    override fun set(value: Int) {
      putInt(key, value)
    }
  }

/**
 * Takes no default; BooleanPreference passes false as the fallback.
 */
fun KeyValueStore.booleanPreference(key: String): Preference<Boolean> = BooleanPreference(this, key)

fun KeyValueStore.instantPreference(key: String, defaultValue: Instant): Preference<Instant> =
  InstantPreference(this, key, defaultValue)

fun KeyValueStore.stringPreference(key: String): StringPreference = StringPreference(this, key)
