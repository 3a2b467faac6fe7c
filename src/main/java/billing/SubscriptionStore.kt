/*
 * Keeps the last reported subscription state and the last time a subscription was seen active in a
 * key-value store, judged against an injected clock. Both expire after an 18-hour grace period: a
 * stale state reads as CANCELED, a stale active time as inactive. Writers skip the store while the
 * current value still holds, so repeating a call does not extend its timestamp.
 */
package billing

import app.preferences.KeyValueStore
import app.preferences.Preference
import app.preferences.instantPreference
import com.veltavik.core.entity.UniversalSubscriptionState
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class SubscriptionStore(
  preferencesDataSource: KeyValueStore,
  private val clock: Clock,
) {
  private val gracePeriod: Duration = Duration.ofHours(18L)

  private class BillingStatePreference(
    private val preferencesDataSource: KeyValueStore,
  ) : Preference<UniversalSubscriptionState?> {
    private val states = UniversalSubscriptionState.values()

    // Unknown or absent stored names read as null rather than throwing.
    override fun get(): UniversalSubscriptionState? =
      preferencesDataSource.getString("billing_last_state", null)
        ?.let { s -> states.firstOrNull { it.name == s } }

    override fun set(value: UniversalSubscriptionState?) {
      preferencesDataSource.putString("billing_last_state", value?.name)
    }
  }

  private var lastBillingState: UniversalSubscriptionState? by BillingStatePreference(
    preferencesDataSource
  )

  private var lastBillingStateTime: Instant by preferencesDataSource.instantPreference(
    "billing_last_state_time", Instant.EPOCH
  )

  private var lastSubscriptionActive: Instant by preferencesDataSource.instantPreference(
    key = "billing_last_active_time", defaultValue = Instant.EPOCH,
  )

  val billingState: UniversalSubscriptionState
    get() {
      val timeSinceLastUpdate = Duration.between(lastBillingStateTime, clock.instant())
      // Example: a state saved 19 hours ago reads as CANCELED.
      return if (timeSinceLastUpdate > gracePeriod)
        UniversalSubscriptionState.CANCELED
      else
        lastBillingState ?: UniversalSubscriptionState.CANCELED
    }

  val isSubscriptionActive: Boolean
    get() {
      val timeSinceLastUpdate = Duration.between(lastSubscriptionActive, clock.instant())
      return timeSinceLastUpdate < gracePeriod
    }

  fun setBillingState(state: UniversalSubscriptionState) {
    // Compares with the expiry-aware getter, so an unchanged state is rewritten only after it
    // lapses.
    if (billingState != state) {
      lastBillingState = state
      lastBillingStateTime = clock.instant()
    }
  }

  fun refreshActiveTime() {
    if (!isSubscriptionActive) {
      lastSubscriptionActive = clock.instant()
    }
  }
}
