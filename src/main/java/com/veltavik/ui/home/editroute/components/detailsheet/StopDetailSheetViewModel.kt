/*
 * Builds the detail-sheet UI state for one stop of the active route. The init block observes the
 * active route snapshot and feature flags, and re-runs whenever the internal navigation state
 * changes. Each emission calls updateState. That method diffs the snapshot against the previous
 * one, builds the stop's properties through StopPropertiesFactory, and derives the action flags,
 * route info, delivery and completion models. It then publishes one StopDetailUiModel through
 * setState. Collection runs only while the foreground lifecycle is at least STARTED.
 * toPropertyUiModel turns single properties into sheet rows, attaching email, dial or browser
 * intents where they apply.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import com.veltavik.ui.home.navigate.components.detailsheet.StopSheetPropertyUiModel
import com.veltavik.ui.home.navigate.components.detailsheet.StopRouteInfoBadge
import com.veltavik.ui.home.navigate.components.detailsheet.StopSheetDeliveryType
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import routes.StopsDiffer
import app.model.AppFeatures
import app.text.ResourceString
import app.text.label as text
import app.route.RouteSnapshot
import app.ui.text.ApplicationUiFormatters
import app.di.viewmodel.StopDetailActionsUiModel
import app.di.viewmodel.StopDetailUiModel
import app.di.viewmodel.StopRouteInfoUiModel
import app.di.viewmodel.StopSheetDeliveryUiModel
import ui.viewmodel.BaseViewModel
import com.veltavik.components.stops.details.StopChipFormatter
import app.stop.detail.StopPropertiesFactory
import app.stop.detail.StopDetailItem as StopProperty
import app.stop.detail.StopSection
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.kit.ui.viewmodel.requireArgs
import com.veltavik.links.UrlIntentProvider
import com.veltavik.ui.home.editroute.EditRouteFormatters
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import lifecycle.ForegroundLifecycle
import navigation.NavigationIntentFactory
import navigation.terms.NavigationEvent

/**
 * Each emission from the combined flows rebuilds the whole sheet model from scratch rather than
 * patching the previous state, so every field of StopDetailUiModel is derived fresh from the
 * latest snapshot and feature flags.
 */
class StopDetailSheetViewModel(
    handle: SavedStateHandle,
    getActiveRoute: GetActiveRouteSnapshot,
    appLifecycle: ForegroundLifecycle,
    private val stopPropertiesFormatter: StopPropertiesFactory,
    private val stopChipFormatter: StopChipFormatter,
    private val uiFormatters: ApplicationUiFormatters,
    private val editRouteFormatters: EditRouteFormatters,
    private val application: Application,
    private val urlIntentProvider: UrlIntentProvider,
    private val navigationIntentProvider: NavigationIntentFactory,
    getFeatures: GetFeatures,
    private val internalNavigationManager: InternalNavigationManager,
) : BaseViewModel<StopDetailUiModel, Unit>(::StopDetailUiModel) {
    /**
     * Fixed for the life of the view model. Every route emission looks this stop up again by id,
     * so edits to the stop in later snapshots show up in the sheet.
     */
    val stopId: StopId = handle.requireArgs<StopDetailSheetArgs>().stopId

    init {
        // Captured by the collector lambda so each emission can be diffed against the one before.
        // On the first emission it is null, so the diff sees no prior stops.
        var previousRoute: RouteSnapshot? = null
        // The navigation value is discarded here. This combine only makes a navigation change
        // re-run updateState, which then reads navigationStateFlow.value itself to pick the
        // navigate button state.
        getActiveRoute.observe()
            .combine(internalNavigationManager.navigationStateFlow) { route, _ ->
                route
            }
            .combine(getFeatures.observe()) { route, features ->
                updateState(previousRoute, route, features)
                // Assigned only after updateState returns, and this includes the early return when
                // the stop is missing. The next diff is therefore always taken against the last
                // snapshot seen, not the last one rendered.
                previousRoute = route
            }
            .flowWithLifecycle(appLifecycle.getLifecycle())
            .launchIn(viewModelScope)
    }

    @Suppress("LongMethod")
    private suspend fun updateState(
        previousRoute: RouteSnapshot?,
        route: RouteSnapshot,
        features: AppFeatures,
    ) {
        // A null "before" list means there is nothing to compare against. That covers the first
        // emission, which is therefore not expected to report stops as newly moved to done.
        val diff = StopsDiffer.diff(
            before = previousRoute?.stopsOrDefault(),
            after = route.stopsOrDefault(),
        )
        // If the stop is no longer in the route, for example because it was removed, no new state
        // is published and the sheet keeps its last model.
        val stop = route.stopsOrDefault().find(stopId) ?: return
        // When this stop was manually moved to done between the previous and current snapshot, the
        // previous sheet state stays visible for 500 ms before the new one is built.
        if (stop.stopId in diff.stopsManuallyMovedToDone) {
            delay(500)
        }
        val stopProperties = stopPropertiesFormatter.buildProperties(
            route.route,
            route.stopsOrDefault(),
            stop,
        )
        // The after-end-time warning is kept out of the chips only. The unfiltered stopProperties
        // still feeds the AfterEndTime badge below.
        val stopDetailProperties = stopProperties.filter { it !is StopProperty.WarningStopAfterEndTime }
        val stopAddressChips = stopChipFormatter.formatChips(stopDetailProperties)
        val stops = route.stopsOrDefault()

        // Attempted stops get no navigate button state at all (null), which differs from Hidden.
        // Pending stops compare the current navigation event's stopId with this sheet's stop.
        val navigateButtonState = if (stop.isAttempted()) {
            null
        } else {
            val navState = internalNavigationManager.navigationStateFlow.value
            val isActiveStop = navState is NavigationEvent.StopEvent &&
                navState.stopId == stopId
            val isCompletedStop = navState is NavigationEvent.Arrived &&
                navState.stopId == stopId

            when {
                // Arrived is checked before StopEvent. A stop the driver has arrived at therefore
                // shows Completed, not Active.
                isCompletedStop -> StopDetailActionsUiModel.NavigateButtonState.Completed
                isActiveStop -> StopDetailActionsUiModel.NavigateButtonState.Active
                else -> StopDetailActionsUiModel.NavigateButtonState.Hidden
            }
        }
        // showMakeNext is true only for a pending waypoint that is not already the first stop.
        // Offering "make next" for the current first stop would be a no-op.
        val actions = StopDetailActionsUiModel(
            navigateButton = navigateButtonState,
            showMarkRouteAsCompleted = stop.type == StopType.END && !stop.isAttempted(),
            showMakeNext = stop.type == StopType.WAYPOINT &&
                !stop.isAttempted() &&
                stops.firstStop()?.stopId != stop.stopId,
            showDeliveryOptions = stop.type == StopType.WAYPOINT && !stop.isAttempted(),
            successButtonText = uiFormatters.getStopButtonLabel(stop),
            showOptionalNavigate = stop.isAttempted(),
            showEditStop = stop.type == StopType.WAYPOINT,
            showEditEndLocation = stop.type == StopType.END,
            showRemoveStop = stop.type == StopType.WAYPOINT,
            showDuplicateStop = stop.type == StopType.WAYPOINT,
        )

        // Cases are checked in order, so a delivered stop that also carries the after-end-time
        // warning shows Delivered. Only a stop that is still unattempted can get AfterEndTime.
        val badge = when {
            stop.isAttempted() && stop.type == StopType.END -> StopRouteInfoBadge.RouteCompleted
            stop.delivery.attempt == Attempt.SUCCEEDED -> StopRouteInfoBadge.Delivered
            stop.delivery.attempt == Attempt.FAILED -> StopRouteInfoBadge.Failed
            stopProperties.properties.any { it is StopProperty.WarningStopAfterEndTime } -> StopRouteInfoBadge.AfterEndTime
            else -> null
        }

        // The position string takes the stop's position and the list size. For example, the third
        // of ten stops passes 3 and 10. A stop whose position can't be found passes 0.
        val stopPositionText = when (stop.type) {
            StopType.END -> application.getString(R.string.stop_sheet_end_location)
            else -> application.getString(
                R.string.stop_position_x_of_y,
                stops.positionOf(stop) ?: 0,
                stops.list.size,
            )
        }
        // An ETA is formatted only for pending stops. Attempted stops show the position text
        // alone.
        val durationText = if (stop.isPending) {
            editRouteFormatters.formatStopEta(
                route = route.route,
                stops = stops,
                stop = stop,
            )
        } else {
            null
        }

        // Only pending waypoints get a finish time. The end stop and attempted stops leave it
        // null.
        val finishTimeText = if (stop.type == StopType.WAYPOINT && stop.isPending) {
            editRouteFormatters.formatFinishTime(route.route, stops)
        } else {
            null
        }

        // Null parts are dropped before joining. With no ETA, stopInfo is just the position text,
        // with no trailing ", ".
        val stopRouteInfo = StopRouteInfoUiModel(
            stopInfo = listOfNotNull(stopPositionText, durationText).joinToString(", "),
            finishTime = finishTimeText,
            badge = badge,
        )

        val isProofOfDeliveryEnabled = features.hasProofOfDelivery

        // Built only for attempted waypoints, so the PENDING branch of the type mapping below is
        // not reached from here. An attempted END stop uses routeCompletionUiModel instead.
        val deliveryModel = if (stop.delivery.attempt != Attempt.PENDING && stop.type == StopType.WAYPOINT) {
            // A blank signee name becomes null so the subtitle join skips it. With a blank name
            // and a known attempt time, the subtitle is only the time, with no leading " · ".
            val name = stop.delivery.signeeName
                ?.takeUnless { it.isBlank() }

            val dateTime = stop.delivery.attemptedAt?.let { uiFormatters.formatTime(it) }

            StopSheetDeliveryUiModel(
                icon = when {
                    // With proof of delivery enabled, both icon and title come from the package
                    // delivery state. Otherwise they come only from whether the attempt succeeded.
                    isProofOfDeliveryEnabled -> uiFormatters.getPackageIconRes(stop.delivery.state)
                    stop.delivery.attempt == Attempt.SUCCEEDED -> R.drawable.check_rounded
                    else -> R.drawable.cross_rounded
                },
                type = when (stop.delivery.attempt) {
                    Attempt.FAILED -> StopSheetDeliveryType.Failed
                    Attempt.SUCCEEDED -> StopSheetDeliveryType.Successful
                    // error throws IllegalStateException. The enclosing guard excludes PENDING, so
                    // this branch is reached only if that guard changes.
                    Attempt.PENDING -> error("Invalid delivery attempt")
                },
                title = when {
                    isProofOfDeliveryEnabled -> {
                        uiFormatters.getPackageStateTitle(stop.delivery.state, stop.activity)
                    }

                    stop.delivery.attempt == Attempt.SUCCEEDED -> {
                        ResourceString(R.string.stop_marked_as_delivered)
                    }

                    else -> {
                        ResourceString(R.string.stop_marked_as_failed)
                    }
                },
                subtitle = listOfNotNull(name, dateTime).joinToString(" · ").text,
                internalNotes = stop.delivery.internalNotesByDriver
                    ?.takeUnless { it.isBlank() },
                recipientNotes = stop.delivery.recipientNotesByDriver
                    ?.takeUnless { it.isBlank() },
                signature = stop.delivery.signatureUrl,
                photos = stop.delivery.photoUrls,
            )
        } else {
            null
        }

        // Shown only for an attempted END stop. A missing attemptedAt yields empty text instead of
        // null, so the model still exists.
        val routeCompletionUiModel =
            if (stop.isAttempted() && stop.type == StopType.END) {
                StopSheetRouteCompletionUiModel(
                    formattedTime = stop.delivery.attemptedAt
                        ?.let { uiFormatters.formatTime(it) }
                        ?.text
                        ?: "".text,
                )
            } else {
                null
            }

        setState {
            val line1 = stop.address.line1

            // A section absent from propertiesByKind gives an empty row list rather than null.
            val packageItems = stopProperties.propertiesByKind[StopSection.PackageSection] ?: emptyList()
            val sellerItems = stopProperties.propertiesByKind[StopSection.SellerSection] ?: emptyList()
            val customerItems = stopProperties.propertiesByKind[StopSection.RecipientSection] ?: emptyList()
            // When the stop has a package count or products property, package rows go in their own
            // list. Otherwise they are appended to the main property list, as done below.
            val isPackagesOrProductPropertyItemExists = stopProperties.properties
                .any { it is StopProperty.PackageCount } ||
                stopProperties.properties.any { it is StopProperty.Products }

            val recipientProvidedNotes =
                stopProperties.properties.firstOrNull { it is StopProperty.RecipientProvidedNotes }
            // The type filter guarantees the element is Notes, so the cast cannot fail. It yields
            // null when no Notes property exists.
            val notes = stopProperties.properties.firstOrNull { it is StopProperty.Notes } as StopProperty.Notes?
            val optimizationOrderFirst =
                stopProperties.properties.firstOrNull { it is StopProperty.OptimizationOrderFirst }
            val optimizationOrderLast =
                stopProperties.properties.firstOrNull { it is StopProperty.OptimizationOrderLast }
            val timeWindow = stopProperties.properties.firstOrNull { it is StopProperty.TimeWindow }
            val durationItem = stopProperties.properties.firstOrNull { it is StopProperty.DurationItem }
            val pickup = stopProperties.properties.firstOrNull { it is StopProperty.Pickup }

            // Row order is fixed: recipient notes, then the stop's notes or a placeholder, then
            // the map row, optimization first/last, time window, duration and pickup. A
            // non-waypoint without notes gets no notes row.
            val propertiesList = buildList {
                if (recipientProvidedNotes != null) {
                    add(recipientProvidedNotes.toPropertyUiModel())
                }
                when {
                    notes != null -> {
                        add(
                            StopSheetPropertyUiModel(
                                title = notes.notes.text,
                                icon = R.drawable.note,
                                style = StopSheetPropertyUiModel.Style.Default,
                                clickAction = StopSheetPropertyUiModel.ClickAction.OpenNotesEditor(notes.notes),
                            ),
                        )
                    }

                    stop.type == StopType.WAYPOINT -> {
                        add(
                            StopSheetPropertyUiModel(
                                title = ResourceString(R.string.stop_sheet_add_notes_placeholder),
                                icon = R.drawable.note,
                                style = StopSheetPropertyUiModel.Style.Placeholder,
                                clickAction = StopSheetPropertyUiModel.ClickAction.OpenNotesEditor(""),
                            ),
                        )
                    }
                }

                // The map row appears only for geocoded addresses that produce a non-navigating
                // intent. Its title prefers a non-blank line2 and falls back to line1.
                val geocodedAddress = stop.address as? GeocodedAddress
                val mapIntent = geocodedAddress?.let {
                    navigationIntentProvider.createNavigationIntent(it, navigate = false)
                }
                if (mapIntent != null) {
                    val secondaryLine = stop.address.line2
                    add(
                        StopSheetPropertyUiModel(
                            title = secondaryLine.takeIf { it.isNotBlank() }?.text
                                ?: stop.address.line1.text,
                            icon = R.drawable.map,
                            style = StopSheetPropertyUiModel.Style.Default,
                            clickAction = StopSheetPropertyUiModel.ClickAction.OpenActivityIntent(mapIntent),
                        ),
                    )
                }
                if (optimizationOrderFirst != null) {
                    add(optimizationOrderFirst.toPropertyUiModel())
                }
                if (optimizationOrderLast != null) {
                    add(optimizationOrderLast.toPropertyUiModel())
                }
                if (timeWindow != null) {
                    add(timeWindow.toPropertyUiModel())
                }
                if (durationItem != null) {
                    add(durationItem.toPropertyUiModel())
                }
                // The pickup row uses a fixed title, the purple style and no click action instead
                // of the property's own description and icon.
                if (pickup != null) {
                    add(
                        StopSheetPropertyUiModel(
                            title = ResourceString(R.string.stop_activity_pickup),
                            icon = R.drawable.pickup,
                            style = StopSheetPropertyUiModel.Style.Purple,
                            clickAction = null,
                        ),
                    )
                }
            }

            val stopPackagesPropertiesList =
                packageItems.map { it.toPropertyUiModel() }
            val stopSellerPropertiesList =
                sellerItems.map { it.toPropertyUiModel() }
            val stopRecipientPropertiesList =
                customerItems.map { it.toPropertyUiModel() }

            // Packages appear in exactly one place: in their own list when a package count or
            // products property exists, or at the end of stopPropertiesList otherwise.
            val propertiesListUiModel = StopSheetPropertiesListUiModel(
                stopPropertiesList = if (isPackagesOrProductPropertyItemExists) {
                    propertiesList
                } else {
                    propertiesList + stopPackagesPropertiesList
                },
                packagesPropertiesList = if (isPackagesOrProductPropertyItemExists) {
                    stopPackagesPropertiesList
                } else {
                    emptyList()
                },
                isAttempted = stop.isAttempted(),
                recipientPropertiesList = stopRecipientPropertiesList,
                sellerPropertiesList = stopSellerPropertiesList,
            )

            StopDetailUiModel(
                lineOne = line1,
                chips = stopAddressChips,
                properties = propertiesListUiModel,
                delivery = deliveryModel,
                routeCompletion = routeCompletionUiModel,
                routeInfo = stopRouteInfo,
                actions = actions,
            )
        }
    }

    /**
     * Every row built here uses the property's description as title, its icon, and the default
     * style. Only the three types matched below get a click action.
     */
    private fun StopProperty.toPropertyUiModel(): StopSheetPropertyUiModel {
        val title = description
        val icon = iconRes
        val style = StopSheetPropertyUiModel.Style.Default
        val action = when (this) {
            is StopProperty.RecipientEmail -> {
                // SENDTO with a bare "mailto:" URI lets only email apps handle the intent. The
                // address goes in EXTRA_EMAIL as a one-element array.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = "mailto:".toUri()
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                }
                StopSheetPropertyUiModel.ClickAction.OpenActivityIntent(intent)
            }

            is StopProperty.RecipientPhone -> {
                // fromParts encodes the phone number as the scheme-specific part of a tel: URI.
                val uri = Uri.fromParts("tel", phone, null)
                val intent = Intent(Intent.ACTION_DIAL, uri).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // When no app can handle the dial intent, the phone row is shown without a click
                // action.
                if (urlIntentProvider.packageManager.canHandle(intent)) {
                    StopSheetPropertyUiModel.ClickAction.OpenActivityIntent(intent)
                } else {
                    null
                }
            }

            is StopProperty.SellerWebsite -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // A URL that fails to parse leaves the intent's data null. A parsed URI
                    // without a scheme is given "https" before use.
                    data = runCatching { url.toUri() }.getOrNull()?.let { uri ->
                        if (uri.scheme == null) {
                            uri.buildUpon().scheme("https").build()
                        } else {
                            uri
                        }
                    }
                }
                StopSheetPropertyUiModel.ClickAction.OpenActivityIntent(intent)
            }

            else -> null
        }
        return StopSheetPropertyUiModel(title, icon, style, action)
    }
}
