/*
 * Flags which optional features a team has, here proof of delivery.
 */
package app.model

data class TeamEnabledFeatures(
    val proofOfDelivery: Boolean,
)
