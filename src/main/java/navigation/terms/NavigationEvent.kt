/*
 * Navigation events: nothing happened, arrival at a stop, or a stop-scoped event for travelling,
 * arriving or loading a route.
 */
package navigation.terms

import com.veltavik.core.entity.StopId

internal sealed class NavigationEvent {
    object NoEvent : NavigationEvent()

    /**
     * Each subtype overrides stopId, so its data-class equality includes it and callers can read
     * it from any StopEvent.
     */
    sealed class StopEvent(open val stopId: StopId) : NavigationEvent() {

        data class Travelling(
            override val stopId: StopId
        ) : StopEvent(stopId)

        data class Arriving(
            override val stopId: StopId
        ) : StopEvent(stopId)

        data class LoadingRoute(
            override val stopId: StopId
        ) : StopEvent(stopId)
    }

    data class Arrived(
        val stopId: StopId
    ) : NavigationEvent()
}
