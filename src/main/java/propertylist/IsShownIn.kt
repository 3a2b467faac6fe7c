package propertylist

import app.stop.detail.StopDetailItem
import com.veltavik.components.stops.details.StopChipPlacement

/** Whether a stop's property is shown at [placement]: the stop list shows the kinds that are chips. */
fun StopDetailItem.isShownIn(placement: StopChipPlacement): Boolean =
    placement != StopChipPlacement.StopList ||
        this is StopDetailItem.OptimizationOrderFirst ||
        this is StopDetailItem.OptimizationOrderLast ||
        this is StopDetailItem.WarningStopAfterEndTime ||
        this is StopDetailItem.DurationItem ||
        this is StopDetailItem.PackageLabel ||
        this is StopDetailItem.Pickup ||
        this is StopDetailItem.PlaceInVehicleItem ||
        this is StopDetailItem.TimeWindow
