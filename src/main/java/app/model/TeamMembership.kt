/*
 * Describes a user's team membership: its id, whether the trial expired, and the roles held.
 */
package app.model

import com.veltavik.core.entity.Role

data class TeamMembership(
    val id: String,
    val trialExpired: Boolean,
    val roles: List<Role>,
)
