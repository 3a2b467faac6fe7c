/*
 * Holds which app features are on; a default instance turns every feature off, internal navigation
 * included.
 */
package app.model

data class AppFeatures(
    val hasProofOfDelivery: Boolean = false,
    val internalNavigation: InternalNavigationAvailability = InternalNavigationAvailability()
) {

    data class InternalNavigationAvailability(
        val isAvailable: Boolean = false,
        val isSettingsVisible: Boolean = false,
        val isSettingsEnabled: Boolean = false
    )
}
