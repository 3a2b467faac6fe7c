/*
 * Marks the locally cached user as last seen in their active team; a missing user or team ends the
 * call silently.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Profile
import com.veltavik.kit.repository.Freshness
import lastseen.LastSeenManager
import com.veltavik.kit.result.valueOrNull

class UpdateLastSeen(
  private val getUser: GetUser,
  private val lastSeenManager: LastSeenManager
) {
  suspend operator fun invoke() {
    val user = getUser.fetchUser(Freshness.LOCAL).valueOrNull() ?: return
    val team = user.activeTeam ?: return

    val teamId = team.id
    val userId = user.uid

    // A Personal profile, or a Team profile for another team, skips the update.
    if (user.profile != Profile.Team(teamId)) {
      return
    }

    lastSeenManager.updateLastSeen(teamId, userId)
  }
}
