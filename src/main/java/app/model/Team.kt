/*
 * Holds a team's id, name, subscription, settings and enabled features.
 */
package app.model

import com.veltavik.core.entity.Settings

data class Team(
    val id: String,
    val name: String,
    val subscription: TeamSubscription,
    val settings: Settings,
    val enabledFeatures: TeamEnabledFeatures,
)
