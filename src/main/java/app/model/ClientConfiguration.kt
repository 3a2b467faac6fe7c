/*
 * Client settings with version limits and feature flags; the default is disabled with no version
 * limits.
 */
package app.model

data class ClientConfiguration(
    val isEnabled: Boolean = false,
    val minVersion: Int? = null,
    val suggestedVersion: Int? = null,
    val blacklistVersions: List<Int> = emptyList(),
    val features: FeatureFlags = FeatureFlags()
)
