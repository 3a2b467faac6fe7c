/*
 * Builds the UI state for a bottom sheet that describes one stop of the active route. The init
 * block combines active-route snapshots with feature flags and collects them only while the app
 * lifecycle is active. For each emission it calls updateState, passing the previous route so the
 * stops diff can tell whether this stop just changed. updateState derives action visibility, a
 * route info badge, a position subtitle, an optional delivery section and grouped property rows,
 * then publishes them all in one setState copy. A local factory turns StopProperty values into
 * rows, adding email, dial or browser intents where they apply.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.components.stops.details.StopPropertiesFormatter
import com.veltavik.components.stops.details.StopProperty
import com.veltavik.components.stops.details.StopPropertyGroup
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.kit.extensions.parseUriOrNull
import com.veltavik.kit.ui.viewmodel.args
import com.veltavik.links.UrlIntentProvider
import com.veltavik.ui.home.navigate.NavigateFormatters
import com.eltavo.route_optimiser.R
import diff.StopsDiff
import com.veltavik.utils.formatters.UiFormatters
import headerstate.ResourceHeaderState
import headerstate.headerStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import lifecycle.AppLifecycle
import model.Features
import navigation.NavigationIntentProvider
import app.route.RouteSnapshot as RouteUpdate
import ui.viewmodel.BaseViewModel

internal class StopDetailSheetViewModel(
  handle: SavedStateHandle,
  getActiveRoute: GetActiveRouteSnapshot,
  appLifecycle: AppLifecycle,
  private val stopPropertiesFormatter: StopPropertiesFormatter,
  private val stopChipFormatter: StopChipFormatter,
  private val uiFormatters: UiFormatters,
  private val navigateFormatters: NavigateFormatters,
  private val application: Application,
  private val urlIntentProvider: UrlIntentProvider,
  private val navigationIntentProvider: NavigationIntentProvider,
  getFeatures: GetFeatures
) : BaseViewModel<StopDetailSheetUiState, Unit>(::StopDetailSheetUiState) {

  /**
   * Read from the navigation args in the saved state handle; route updates that do not contain
   * this id leave the state unchanged.
   */
  val stopId = handle.args<StopDetailSheetArgs>().stopId
  /**
   * Joins subtitle parts with a spaced middle dot, so the items A and B become "A · B".
   */
  private val separator = " \u00b7 "

  init {
    // Held outside the flow so it survives lifecycle restarts; it is null on the first emission,
    // so the diff then has no previous stops to compare against.
    var lastRoute: RouteUpdate? = null
    // combine emits only once both flows have emitted, then again whenever either one emits,
    // always pairing it with the other's latest value; when only features change, previous and
    // current are the same route snapshot.
    combine(
      getActiveRoute.routeUpdates(),
      getFeatures.features()
    ) { route, features ->
      updateState(lastRoute, route, features)
      // Updated only after updateState returns, including when it returned early because the stop
      // was missing.
      lastRoute = route
    }.flowWithLifecycle(appLifecycle.lifecycle).launchIn(viewModelScope)
  }

  private suspend fun updateState(
    previousUpdate: RouteUpdate?,
    update: RouteUpdate,
    features: Features
  ) {
    // Figure out if anything has changed between this route update and the previous
    val diff = StopsDiff.diff(previousUpdate?.stops, update.stops)
    // A stop absent from this update, for example one that was removed, keeps whatever the sheet
    // last showed.
    val stop = update.stops.stopById(stopId) ?: return

    // Wait briefly before showing a stop that has just changed
    if (stop.id in diff.changedIds) {
      // Because the combine transform suspends here, the next route or feature emission is handled
      // only after this one finishes.
      delay(500)
    }

    val allProperties = stopPropertiesFormatter.format(update.route, update.stops, stop)
    // EndTimePassed is dropped only from the chips; allProperties is still used below for the
    // badge and the grouped lists.
    val visibleProperties = allProperties.filter(::canShowInPropertyList)
    val stopChips = stopChipFormatter.formatChips(visibleProperties)

    // Completed stops keep only pickup plus the type-based payment, proof and retry flags; for
    // example, a pending waypoint that is not first shows postpone, move to top, remove, payment
    // and retry delivery.
    val actionUiModel = StopDetailActionsUiModel(
      showReschedule = !stop.isCompleted && stop.type == StopType.END,
      showPostpone = !stop.isCompleted,
      showMoveToTop = !stop.isCompleted && update.stops.firstStop()?.id != stop.id && stop.type == StopType.WAYPOINT,
      showRemove = !stop.isCompleted && stop.type == StopType.WAYPOINT,
      completionState = uiFormatters.formatStopStatus(stop),
      showPickup = stop.isCompleted,
      showPayment = stop.type == StopType.WAYPOINT,
      showProof = stop.type == StopType.END,
      showRetryDelivery = stop.type == StopType.WAYPOINT
    )

    // The first matching branch wins, so a completed END stop shows RouteCompleted even if its
    // attempt failed, and AfterEndTime appears only when the attempt neither succeeded nor failed.
    val routeInfoBadge = when {
      stop.isCompleted && stop.type == StopType.END ->
        StopRouteInfoBadge.RouteCompleted
      stop.delivery.attempt == Attempt.SUCCEEDED ->
        StopRouteInfoBadge.Delivered
      stop.delivery.attempt == Attempt.FAILED ->
        StopRouteInfoBadge.Failed
      allProperties.get<StopProperty.EndTimePassed>() != null ->
        StopRouteInfoBadge.AfterEndTime
      else ->
        null
    }

    val stopPosition = when (stop.type) {
      StopType.END ->
        application.getString(R.string.stop_sheet_end_location)
      else -> {
        // Falls back to 0 when positionOf finds no position, so the subtitle then reads position 0
        // of the list size.
        val stopPosition = update.stops.positionOf(stop) ?: 0
        val stopCount = update.stops.stopList.size
        application.getString(R.string.stop_position_x_of_y, stopPosition, stopCount)
      }
    }

    val eta = navigateFormatters.formatEta(update.route, update.stops, stop)
    // listOfNotNull drops the ETA when the stop has no delivery info, leaving the position alone
    // in the subtitle.
    val routeInfoSubtitleItems = listOfNotNull(
      stopPosition,
      eta.takeIf { stop.hasDeliveryInfo }
    )
    val routeInfo = StopRouteInfo(
      routeInfoSubtitleItems.joinToString(separator),
      routeInfoBadge
    )

    val deliveryAttempt = stop.delivery
    // The delivery section exists only for waypoints whose attempt is no longer pending; every
    // other stop gets null.
    val delivery = if (deliveryAttempt.attempt != Attempt.PENDING && stop.type == StopType.WAYPOINT) {
      // A blank note and a missing end time are both omitted, so the joined subtitle can be empty.
      val subtitleItems = listOfNotNull(
        deliveryAttempt.note.takeIf { !it.isNullOrBlank() },
        stop.delivery.endTime?.let(uiFormatters::formatTime)
      )

      // With delivery times enabled, the icon is derived from attemptedAt; otherwise it is a check
      // for success and a cross for anything else.
      val deliveryAttemptIcon = if (features.showDeliveryTimes) {
        uiFormatters.formatDeliveryIcon(stop.delivery.attemptedAt)
      } else {
        if (stop.delivery.attempt == Attempt.SUCCEEDED) {
          R.drawable.check_rounded
        } else {
          R.drawable.cross_rounded
        }
      }

      // The title follows the same switch as the icon: a formatted attempt time when delivery
      // times are enabled, otherwise a fixed delivered or failed message.
      val titleState = if (features.showDeliveryTimes) {
        uiFormatters.formatDeliveryTime(stop.delivery.attemptedAt, stop.order)
      } else {
        if (stop.delivery.attempt == Attempt.SUCCEEDED) {
          ResourceHeaderState(R.string.stop_marked_as_delivered)
        } else {
          ResourceHeaderState(R.string.stop_marked_as_failed)
        }
      }

      val deliveryType = when (stop.delivery.attempt) {
        Attempt.SUCCEEDED -> StopSheetDeliveryType.Successful
        Attempt.FAILED -> StopSheetDeliveryType.Failed
        else -> error("Invalid delivery attempt")
      }

      StopSheetDeliveryUiModel(
        deliveryAttemptIcon,
        deliveryType,
        title = titleState,
        subtitle = headerStateOf(subtitleItems.joinToString(separator)),
        recipient = stop.delivery.recipient.takeIf { !it.isNullOrBlank() },
        failureReason = stop.delivery.reason.takeIf { !it.isNullOrBlank() },
        signatureUri = stop.delivery.signatureUri,
        photoUris = stop.delivery.photoUris
      )
    } else {
      null
    }

    // Everything computed above is applied in a single copy, so the sheet never shows a mix of old
    // and new fields.
    setState {
      val lineOne = stop.address.shortName()

      val primaryProperties = allProperties.byGroup[StopPropertyGroup.Primary].orEmpty()
      val secondaryProperties = allProperties.byGroup[StopPropertyGroup.Secondary].orEmpty()
      val tertiaryProperties = allProperties.byGroup[StopPropertyGroup.Tertiary].orEmpty()

      // Decides at the step below whether the primary group keeps its own list or joins the top
      // list.
      val hasTimeProperty = allProperties.get<StopProperty.Eta>() != null ||
        allProperties.get<StopProperty.TimeWindow>() != null

      val contactProperty = allProperties.get<StopProperty.Contact>()
      val notesProperty = allProperties.get<StopProperty.Notes>()
      val addressProperty = allProperties.get<StopProperty.Address>()
      val referenceProperty = allProperties.get<StopProperty.Reference>()
      val packagesProperty = allProperties.get<StopProperty.Packages>()
      val pickupProperty = allProperties.get<StopProperty.Pickup>()
      val isWaypoint = stop.type == StopType.WAYPOINT

      // The order of the adds is the display order: contact, notes (or a placeholder for
      // waypoints), navigation, address, reference, packages, pickup.
      var topPropertiesList: List<StopSheetPropertyUiModel> = buildList<StopSheetPropertyUiModel> {
        if (contactProperty != null) {
          add(StopSheetPropertyUiModel(contactProperty))
        }

        if (notesProperty != null) {
          add(
            StopSheetPropertyUiModel(
              headerStateOf(notesProperty.value),
              R.drawable.note,
              StopSheetPropertyUiModel.Style.Default,
              StopSheetPropertyUiModel.ClickAction.OpenNotesEditor(notesProperty.value)
            )
          )
        } else if (isWaypoint) {
          // The placeholder opens the notes editor with empty text.
          add(
            StopSheetPropertyUiModel(
              ResourceHeaderState(R.string.stop_sheet_add_notes_placeholder),
              R.drawable.note,
              StopSheetPropertyUiModel.Style.Placeholder,
              StopSheetPropertyUiModel.ClickAction.OpenNotesEditor("")
            )
          )
        }

        // Only geocoded addresses can produce a navigation row; the provider may still return
        // null, which skips the row.
        val navigationIntent = when (val address = stop.address) {
          is GeocodedAddress -> navigationIntentProvider.buildNavigationIntent(address, false)
          else -> null
        }

        if (navigationIntent != null) {
          val fullName = stop.address.fullName()
          // Uses the short name when the full name is blank, so the row never shows empty text.
          val navName = when {
            fullName.isBlank() -> stop.address.shortName()
            else -> fullName
          }
          add(
            StopSheetPropertyUiModel(
              headerStateOf(navName),
              R.drawable.map,
              StopSheetPropertyUiModel.Style.Default,
              StopSheetPropertyUiModel.ClickAction.OpenActivityIntent(navigationIntent)
            )
          )
        }

        if (addressProperty != null) {
          add(StopSheetPropertyUiModel(addressProperty))
        }

        if (referenceProperty != null) {
          add(StopSheetPropertyUiModel(referenceProperty))
        }

        if (packagesProperty != null) {
          add(StopSheetPropertyUiModel(packagesProperty))
        }

        if (pickupProperty != null) {
          add(
            StopSheetPropertyUiModel(
              ResourceHeaderState(R.string.stop_activity_pickup),
              R.drawable.pickup,
              StopSheetPropertyUiModel.Style.Purple,
              null
            )
          )
        }
      }

      var propertiesListTop: List<StopSheetPropertyUiModel> = primaryProperties.map { StopSheetPropertyUiModel(it) }
      val propertiesListMiddle = secondaryProperties.map { StopSheetPropertyUiModel(it) }
      val propertiesListBottom = tertiaryProperties.map { StopSheetPropertyUiModel(it) }

      // Without time properties, the primary properties are shown in the top list
      if (!hasTimeProperty) {
        // The primary rows follow the fixed rows, and clearing propertiesListTop keeps them from
        // being shown twice.
        topPropertiesList = topPropertiesList + propertiesListTop
        propertiesListTop = emptyList()
      }

      val properties = StopSheetPropertiesListUiModel(
        topPropertiesList = topPropertiesList,
        propertiesListTop = propertiesListTop,
        propertiesListBottom = propertiesListBottom,
        propertiesListMiddle = propertiesListMiddle,
        showBottomDivider = stop.isCompleted
      )

      // Shown only for a completed END stop; a missing end time yields empty text.
      val routeCompletion = if (stop.isCompleted && stop.type == StopType.END) {
        StopSheetRouteCompletionUiModel(
          headerStateOf(stop.delivery.endTime?.let { uiFormatters.formatTime(it) }.orEmpty())
        )
      } else {
        null
      }

      copy(
        lineOne = lineOne,
        chips = stopChips,
        properties = properties,
        delivery = delivery,
        routeCompletion = routeCompletion,
        routeInfo = routeInfo,
        actions = actionUiModel
      )
    }
  }

  /**
   * Has the same name as the row type but takes a StopProperty. Email, phone and website values
   * get a click intent; every other kind gets a row with no action.
   */
  private fun StopSheetPropertyUiModel(
    property: StopProperty
  ): StopSheetPropertyUiModel {
    var action: StopSheetPropertyUiModel.ClickAction? = null
    when (property) {
      is StopProperty.Email -> {
        val email = property.value
        action = StopSheetPropertyUiModel.ClickAction.OpenActivityIntent(
          Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            // EXTRA_EMAIL expects an array of addresses, so the single value is wrapped.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
          }
        )
      }
      is StopProperty.Phone -> {
        val phoneNumber = property.value
        // fromParts encodes the number as the scheme-specific part, so characters in it are not
        // read as URI syntax.
        val dialNumber = Uri.fromParts("tel", phoneNumber, null)
        val intent = Intent(Intent.ACTION_DIAL, dialNumber).apply {
          // Lets the dialer start even when the launching context is not an activity.
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The action is attached only when some app can handle the dial intent; otherwise the row
        // is not clickable.
        val canResolveIntent = urlIntentProvider.resolver.canResolve(intent)
        if (canResolveIntent) {
          action = StopSheetPropertyUiModel.ClickAction.OpenActivityIntent(intent)
        }
      }
      is StopProperty.Website -> {
        val website = property.value
        action = StopSheetPropertyUiModel.ClickAction.OpenActivityIntent(
          Intent(Intent.ACTION_VIEW).apply {
            // A value without a scheme gets https, and a value that cannot be parsed leaves the
            // intent data null.
            data = website.parseUriOrNull()
              ?.let { if (it.scheme == null) it.buildUpon().scheme("https").build() else it }
          }
        )
      }
      else -> {}
    }

    // Title and icon come from the property itself, always in the default style.
    return StopSheetPropertyUiModel(
      property.title(),
      property.icon,
      StopSheetPropertyUiModel.Style.Default,
      action
    )
  }

  // Check if the property should be shown in the stop property list
  private fun canShowInPropertyList(property: StopProperty): Boolean {
    return when (property) {
      is StopProperty.EndTimePassed -> false // Shown as a route info badge instead
      else -> true
    }
  }
}
