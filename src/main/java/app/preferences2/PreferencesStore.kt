/*
 * Adapts an Android SharedPreferences file to the KeyValueStore interface, one store per file.
 * Each write opens its own editor and applies it at once. Reads pass straight through with the
 * caller's default. The nested factory builds a store for a file name, so callers get stores from
 * it rather than building SharedPreferences themselves.
 */
package app.preferences2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.preferences.KeyValueStore

class PreferencesStore(
    private val preferences: SharedPreferences
) : KeyValueStore {

    override fun remove(key: String) {
        // apply() updates memory at once and writes to disk later, so a read right after sees the
        // change; separate calls are not one atomic batch.
        preferences.edit().remove(key).apply()
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun putString(key: String, value: String?) {
        // SharedPreferences treats a null value here as removing the key, so a later contains(key)
        // returns false.
        preferences.edit().putString(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * The default is returned only when the key is absent; a key stored under another type makes
     * SharedPreferences throw ClassCastException instead.
     */
    override fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int =
        preferences.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long =
        preferences.getLong(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    class PreferencesStoreFactory(private val application: Application) : KeyValueStore.Factory {

        override fun forPrefix(prefName: String): KeyValueStore {
            // MODE_PRIVATE keeps the file to this app, and repeated calls with the same name reach
            // the same underlying preferences.
            val sharedPreferences = application.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            return PreferencesStore(sharedPreferences)
        }
    }
}
