/*
 * Decides whether a stop detail item may be deleted. Items derived from the stop's own settings
 * never are. Otherwise recipient and seller items, package counts and products are, and of the
 * rest only the two kinds of notes are.
 */
package app.stop.detail

// Properties that come from the stop's own settings; these are never deletable.
public fun isStandardProperty(property: StopDetailItem): Boolean = when (property) {
    is StopDetailItem.OptimizationOrderFirst,
    is StopDetailItem.OptimizationOrderLast,
    is StopDetailItem.WarningStopAfterEndTime,
    is StopDetailItem.DurationItem,
    is StopDetailItem.PackageLabel,
    is StopDetailItem.Pickup,
    is StopDetailItem.PlaceInVehicleItem,
    is StopDetailItem.TimeWindow,
    -> true

    else -> false
}
public fun isDeletable(property: StopDetailItem): Boolean {
    if (isStandardProperty(property)) return false

    val section = property.section
    // Because && binds tighter than ||, the item-type condition applies only to the package
    // section.
    if (section is StopSection.RecipientSection ||
        section is StopSection.SellerSection ||
        section is StopSection.PackageSection &&
        (property is StopDetailItem.PackageCount || property is StopDetailItem.Products)
    ) {
        return true
    }

    return property is StopDetailItem.Notes || property is StopDetailItem.RecipientProvidedNotes
}
