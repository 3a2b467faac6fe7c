package navigation.terms

import org.threeten.bp.Duration

/**
 * Shared duration constants used by navigation code.
 */
internal object NavigationDurations {
    val fiveSeconds: Duration = Duration.ofSeconds(5)
    /**
     * Built with a different factory than its neighbours, but named as one second.
     */
    val oneSecond: Duration = Duration.i(1L)
    val thirtySeconds: Duration = Duration.ofSeconds(30)
}
