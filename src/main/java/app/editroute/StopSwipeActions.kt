/*
 * Pairs optional status styles for a stop row's start and end swipe sides. Both default to null.
 */
package app.editroute

import app.ui.status.StopStatusStyle

data class StopSwipeActions(
    val start: StopStatusStyle? = null,
    val end: StopStatusStyle? = null
)
