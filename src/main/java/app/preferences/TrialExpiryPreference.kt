/*
 * Keeps an optional trial expiry as epoch millis under one fixed key, with null meaning the key is
 * absent.
 */
package app.preferences

import org.threeten.bp.Instant

class TrialExpiryPreference(private val store: KeyValueStore) : Preference<Instant?> {
  private val key = "billing_purchase_trial_expiry_time"

  override fun get(): Instant? =
    if (!store.contains(key)) {
      null
    } else {
      Instant.ofEpochMilli(store.getLong(key, 0))
    }

  override fun set(value: Instant?) {
    if (value == null) {
      store.remove(key)
    } else {
      store.putLong(key, value.toEpochMilli())
    }
  }
}
