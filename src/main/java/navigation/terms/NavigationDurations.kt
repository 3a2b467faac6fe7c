/*
 * Shared one, five and thirty second Duration constants for navigation timing.
 */
package navigation.terms

import org.threeten.bp.Duration

internal object NavigationDurations {
    val fiveSeconds: Duration = Duration.ofSeconds(5)
    val oneSecond: Duration = Duration.ofSeconds(1L)
    val thirtySeconds: Duration = Duration.ofSeconds(30)
}
