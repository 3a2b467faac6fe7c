/*
 * Extends the edit-route callbacks with per-stop list events. Each per-stop event is keyed by
 * StopListKey. Action, secondary and menu events also carry the StopActionTrigger that caused
 * them, alongside the list-wide dismiss-all and add-stop events.
 */
package app.editroute

import androidx.compose.runtime.Stable
import com.veltavik.ui.home.editroute.StopActionTrigger
import com.veltavik.ui.home.editroute.StopListKey

@Stable
interface StopListActions : EditRouteCallbacks {

	fun onStopAction(key: StopListKey, trigger: StopActionTrigger)
	fun onDismissAll()

	fun onStopSecondaryAction(key: StopListKey, trigger: StopActionTrigger)
	fun onStopSelected(key: StopListKey)
	fun onStopMenuAction(key: StopListKey, trigger: StopActionTrigger)
	fun onAddStop()

	fun onStopExpanded(key: StopListKey)
	fun onStopCollapsed(key: StopListKey)
	fun onStopDeleted(key: StopListKey)

}
