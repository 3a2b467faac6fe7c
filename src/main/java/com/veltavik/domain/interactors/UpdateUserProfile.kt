/*
 * Switches the user's profile, then runs the follow-up steps in order: saving it, re-validating
 * the active route, marking last seen for team profiles, and logging an analytics event.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Profile
import analytics.DataEvent
import app.repository.SettingsRepository as UserRepository
import com.veltavik.kit.analytics.tracking.EventTracking

class UpdateUserProfile(
  private val userRepository: UserRepository,
  private val validateActiveRoute: ValidateActiveRoute,
  private val updateLastSeen: UpdateLastSeen,
  private val analyticsTracker: EventTracking
) {

  suspend fun update(
    value: Profile
  ) {
    // Commit change to profile.
    userRepository.updateProfile(value, context = null)

    // Re-validate the active route for the new profile.
    validateActiveRoute()

    if (value is Profile.Team) {
      updateLastSeen()
    }

    analyticsTracker.track(
      DataEvent(
        "User profile selected",
        mapOf(
          "Profile" to
            when (value) {
              is Profile.Personal -> "Personal"
              is Profile.Team -> "Team"
            }
        )
      )
    )
  }
}
