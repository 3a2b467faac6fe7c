package routesheet

import com.veltavik.core.entity.FeatureStatus

/** Whether the empty route's actions are open to the driver: adding a stop, copying stops from a past route. */
data class RouteStepListState(
    val addStopStatus: FeatureStatus,
    val copyStopsStatus: FeatureStatus,
)
