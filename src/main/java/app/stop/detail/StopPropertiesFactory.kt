/*
 * Builds the detail items shown for a stop from its fields, the route and the app settings, and
 * wraps them in StopProperties. buildProperties adds the items in a fixed order: notes,
 * optimization order, time window and duration for waypoints, pickup, the after-end-time warning,
 * package label and place in vehicle, then the cargo, recipient and seller items.
 * buildBaseProperties produces only those last three groups. It uses the same shared extension
 * helpers, so both paths list those groups identically. Each item is added only when its source
 * field is present or non-empty.
 */
package app.stop.detail

import app.model.Route
import app.model.Stop
import routes.StopStore
import app.text.LabelFactory
import app.ui.text.ApplicationUiFormatters
import com.veltavik.components.AppPredicate
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.StopActivity
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops

public class StopPropertiesFactory(
    private val routeEstimator: StopStore,
    private val predicates: AppPredicate,
    private val uiFormatters: ApplicationUiFormatters,
) {
    /**
     * Adds a package count whenever one is set, including zero, and adds a products item only when
     * the product list is non-empty.
     */
    private fun MutableList<StopDetailItem>.addCargoProperties(stop: Stop) {
        stop.packageCount?.let { packageCount ->
            add(StopDetailItem.PackageCount(packageCount))
        }
        if (stop.orderInfo.products.isNotEmpty()) {
            add(StopDetailItem.Products(stop.orderInfo.products))
        }
    }

    private fun MutableList<StopDetailItem>.addReferenceProperties(stop: Stop) {
        // Add references that are known from the Recipient of the stop.
        stop.recipient.name?.let {
            add(StopDetailItem.RecipientName(it))
        }
        stop.recipient.email?.let {
            add(StopDetailItem.RecipientEmail(it))
        }
        stop.recipient.phone?.let {
            add(StopDetailItem.RecipientPhone(it))
        }
        stop.recipient.externalId?.let {
            add(StopDetailItem.RecipientExternalId(it))
        }
    }

    private fun MutableList<StopDetailItem>.addSellerProperties(stop: Stop) {
        // Add references that are known from the Seller of the stop.
        stop.orderInfo.sellerName?.let { sellerName ->
            add(StopDetailItem.SellerName(sellerName))
        }
        // The website and order id use the same null-only check as the seller name, so blank
        // strings are still added.
        stop.orderInfo.sellerWebsite.let { sellerWebsite ->
            if (sellerWebsite != null) {
                add(StopDetailItem.SellerWebsite(sellerWebsite))
            }
        }
        stop.orderInfo.sellerOrderId.let { sellerId ->
            if (sellerId != null) {
                add(StopDetailItem.SellerOrderId(sellerId))
            }
        }
    }

    /**
     * Returns the properties to display for a given [stop] in a [route] with context
     * from the [vehicles].
     */
    public fun buildProperties(route: Route, vehicles: Stops?, stop: Stop): StopProperties {
        val detailItems = buildList {
            // Notes that are blank or contain only whitespace are skipped here, unlike the
            // null-only checks in the helpers.
            if (stop.delivery.notesForDriver.isNotBlank()) {
                add(StopDetailItem.RecipientProvidedNotes(stop.delivery.notesForDriver))
            }

            if (stop.notes.isNotBlank()) {
                add(StopDetailItem.Notes(stop.notes))
            }

            // Any optimization order other than FIRST or LAST adds nothing.
            when (stop.optimizationOrder) {
                OptimizationOrder.FIRST -> add(StopDetailItem.OptimizationOrderFirst)
                OptimizationOrder.LAST -> add(StopDetailItem.OptimizationOrderLast)
                else -> Unit
            }

            if (stop.type == StopType.WAYPOINT) {
                // The elvis expression is non-null if either bound is set, so a window with only a
                // latest time still shows. Both bounds are passed on even when one of them is
                // null.
                if ((stop.timeWindowEarliest ?: stop.timeWindowLatest) != null) {
                    add(
                        StopDetailItem.TimeWindow(
                            earliest = stop.timeWindowEarliest,
                            latest = stop.timeWindowLatest,
                            description = LabelFactory.fromText(
                                uiFormatters.formatTimeWindow(stop.timeWindowEarliest, stop.timeWindowLatest),
                            ),
                        ),
                    )
                }
            }

            // A duration is shown only for waypoints, and only when it differs from the route
            // default. For example, 5 minutes on a route that defaults to 5 minutes adds nothing.
            if (stop.type == StopType.WAYPOINT) {
                stop.estimatedTimeAtStop?.let { duration ->
                    if (route.defaultTimeAtStop == duration) return@let
                    add(
                        StopDetailItem.DurationItem(
                            duration,
                            LabelFactory.fromText(uiFormatters.formatDuration(duration)),
                        ),
                    )
                }
            }

            if (stop.activity == StopActivity.PICKUP) {
                add(StopDetailItem.Pickup)
            }

            // The vehicles context passed to the store may be null.
            if (routeEstimator.isAfterEndTime(route, vehicles, stop)) {
                add(StopDetailItem.WarningStopAfterEndTime)
            }

            // The label is shown only when the package label identification setting is explicitly
            // true; a null or false setting hides it. The settings are read again on each build.
            stop.packageLabel?.takeIf { predicates.settingsProvider.get().packageLabelIdentificationGroup?.value == true }?.let { packageLabel ->
                add(StopDetailItem.PackageLabel(packageLabel))
            }

            // Both a null placement and the EMPTY placement are skipped. The later non-null
            // assertions rely on this check of the same property.
            if (stop.placeInVehicle != null && stop.placeInVehicle != PlaceInVehicle.EMPTY) {
                add(StopDetailItem.PlaceInVehicleItem(stop.placeInVehicle!!,
                    LabelFactory.fromText(uiFormatters.formatPlaceInVehicle(stop.placeInVehicle!!))))
            }

            addCargoProperties(stop)
            addReferenceProperties(stop)
            addSellerProperties(stop)
        }

        return StopProperties(detailItems)
    }

    public fun buildBaseProperties(stop: Stop): StopProperties = StopProperties(buildList {
        addCargoProperties(stop)
        addReferenceProperties(stop)
        addSellerProperties(stop)
    })
}
