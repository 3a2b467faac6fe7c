package app.settings

import app.model.SubscriptionInfo
import kotlinx.coroutines.flow.Flow

/**
 * A source of [SubscriptionInfo] snapshots.
 */
interface SnapshotSource {
  /**
   * Loads the current [SubscriptionInfo].
   */
  suspend fun loadState(): SubscriptionInfo

  /**
   * Whether this source is currently deemed valid.
   */
  val isValid: Boolean

  /**
   * Stream of [SubscriptionInfo] values.
   */
  val stateFlow: Flow<SubscriptionInfo?>
}
