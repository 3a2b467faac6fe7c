/*
 * Holds a rollout value and a toggle; both default to zero and off.
 */
package app.model

data class FeatureFlags(
    val newBackendRollout: Float = 0f,
    val internalNavigation: Boolean = false
)
