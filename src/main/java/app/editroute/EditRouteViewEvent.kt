/*
 * Edit-route screen events are either a wrapped UiEffect or a request to start navigation to a
 * given stop.
 */
package app.editroute

import com.veltavik.core.entity.StopId

sealed class EditRouteViewEvent {

	data class ViewEvent(val event: UiEffect) : EditRouteViewEvent()

	data class StartNavigation(val id: StopId) : EditRouteViewEvent()

}
