/*
 * Declares the callbacks an edit-route screen sends for actions, dismissal, expansion and its two
 * buttons.
 */
package app.editroute

import androidx.compose.runtime.Stable

@Stable
interface EditRouteCallbacks {

	fun onPrimaryAction()
	fun onSecondaryAction()

	fun onDismiss()
	fun onExpand()

	fun onLoadVehicleClick()
	fun onFinishRouteClick()

}
