/*
 * Holds edit-route formatting options; the swipe-reveal key is null by default.
 */
package app.editroute

data class EditRouteFormattingOptions(
	val swipeRevealKey: String? = null,
)
