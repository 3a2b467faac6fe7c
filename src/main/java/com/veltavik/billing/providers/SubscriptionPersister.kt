/*
 * A single boolean preference stored under a fixed key backs both methods.
 */
package com.veltavik.billing.providers

import app.preferences.KeyValueStore
import javax.inject.Inject

/**
 * Remembers in the app's preferences that a team subscription was once found valid, so that later
 * checks need not ask the server again.
 */
class SubscriptionPersister @Inject constructor(
  private val preferences: KeyValueStore
) {
  /**
   * Returns false until persistTeamSubscription has run, since an absent key reads as the default.
   */
  fun hasPersistedTeamSubscription(): Boolean = preferences.getBoolean(KEY_TEAM_SUBSCRIPTION, false)

  fun persistTeamSubscription() {
    // Only true is ever written here, so this class never sets the flag back to false.
    preferences.putBoolean(KEY_TEAM_SUBSCRIPTION, true)
  }

  private companion object {
    const val KEY_TEAM_SUBSCRIPTION = "billing_team_subscription"
  }
}
