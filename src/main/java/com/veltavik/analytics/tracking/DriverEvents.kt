/*
 * Defines the driver app's analytics events, each a subclass of DataEvent, CountingEvent or
 * AnalyticsEvent. The DataEvent subclasses fix a name and a property map in their constructors.
 * The others implement apply(builder, throttler) and decide when the event is sent how many events
 * reach the EventSink, some only after the Throttler allows them. Events that need app services
 * are built through Dagger assisted factories: the caller supplies the @Assisted values, and the
 * graph supplies settings, connection state, a converter, version data or the key-value store.
 * generateRouteSummary and the fractionOf extension turn a route and its stops into the shared
 * property map that RouteOptimized and RouteFeedbackProvided extend.
 */
package com.veltavik.analytics.tracking

import analytics.AnalyticsEvent
import analytics.CountingEvent
import analytics.DataEvent
import analytics.EventSink
import analytics.Throttler
import com.veltavik.analytics.tracking.types.ExitedTutorialScreenState
import com.veltavik.analytics.tracking.types.OpenedSearchViaType
import com.veltavik.analytics.tracking.types.SearchType
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.StopActivity
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import connection.ConnectionMonitor
import app.convert.BidirectionalConverter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.model.Delivery
import app.model.Route
import app.model.Stop
import datetime.toLocalDateTime
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.Period
import app.preferences.KeyValueStore
import app.analytics.events.ProviderTags
import search.SearchResults
import app.settings.SettingsRepository

/**
 * Acts only as a namespace: every event is a nested type and the two summary helpers are members,
 * so callers write DriverEvents.X.
 */
object DriverEvents {
  /**
   * When a stop is completed.
   */
  class CompletedStop(
    stop: Stop,
    routeCompletionAmount: Int?,
    completedVia: TrackedViaType
  ) : DataEvent(
    name = "Completed stop",
    properties = mapOf(
      "Via" to completedVia.label,
      "Distance" to stop.distanceFromPreviousStop,
      "Position" to routeCompletionAmount,
      "Time" to stop.travelTimeFromPreviousStop?.seconds
    ),
    max = 10
  )

  object ReachedLogin : DataEvent(name = "Reached login")

  /** When the next stop is made. */
  class MakeNextStop(option: Option) : DataEvent(
    name = "Make next stop",
    properties = mapOf("Option" to option.label)
  ) {
    /**
     * Each entry carries the exact string sent as the Option property, so the label is what gets
     * reported. Renaming a constant leaves the reported value unchanged, and editing a label
     * changes it.
     */
    enum class Option(val label: String) {
      Reorder("Reorder"),
      KeepOrder("Keep order"),
      Dismiss("Dismiss"),
    }
  }

  /**
   * The property map is built once, in the constructor, so the navigation app setting and the
   * online flag are the values at creation, not at dispatch. Position comes from
   * stops.positionOf(stop). Distance and Time describe the leg from the previous stop, with Time
   * in seconds, or null when the stop has no travel time.
   */
  class NavigatedToStop @AssistedInject constructor(
    @Assisted stops: Stops,
    @Assisted stop: Stop,
    settingsProvider: SettingsRepository,
    connectionHelper: ConnectionMonitor
  ) : DataEvent(
    name = "Navigated to stop",
    properties = mapOf(
      "Navigation app" to settingsProvider.getNavigationApp()?.name?.lowercase(),
      "Position" to stops.positionOf(stop),
      "Is online" to connectionHelper.isConnected,
      "Distance" to stop.distanceFromPreviousStop,
      "Time" to stop.travelTimeFromPreviousStop?.seconds
    )
  ) {
    /**
     * This is a Dagger assisted factory: callers pass only stops and stop, and SettingsRepository
     * and ConnectionMonitor are injected from the graph.
     */
    @AssistedFactory
    interface NavigatedToStopFactory {
      fun create(stops: Stops, stop: Stop): NavigatedToStop
    }
  }

  /**
   * Via is the SearchType label, the same property that SearchResultsAppeared, SearchError and
   * SearchSuggestionArrowClicked report, so searches can be split by type across those events.
   */
  class Searched(type: SearchType) : DataEvent(
    name = "Searched",
    properties = mapOf("Via" to type.label)
  )

  /**
   * Reads the search metadata only when apply runs, unlike the DataEvent classes, whose properties
   * are fixed at construction.
   */
  class SearchResultsAppeared(
    private val searchMetrics: SearchResults,
    private val searchType: SearchType
  ) : AnalyticsEvent {

    override fun apply(builder: EventSink, throttler: Throttler) {
      // Asks the throttler under the key search_results_appeared with a limit of 5 over a one-day
      // interval. This one check gates both events below, so a refusal sends neither the results
      // event nor the empty-results event.
      val allow = throttler.allow(
        eventName = "search_results_appeared",
        limit = 5,
        interval = Duration.ofDays(1)
      )

      if (!allow) {
        return
      }

      // Without metadata the method returns here, so empty suggestions with a null meta send no No
      // search results event either. A missing apiVersion is reported as 1 and a missing
      // backendType as Control. Duration is in milliseconds, or null.
      val meta = searchMetrics.meta ?: return
      builder.event(
        "Search results shown",
        mapOf(
          "Version" to (meta.apiVersion ?: "1"),
          "Duration" to meta.duration?.toMillis(),
          "Backend type" to (meta.backendType ?: "Control"),
          "Via" to searchType.label
        )
      )

      // Sent in addition to the results event, never instead of it: an allowed search with
      // metadata and zero suggestions yields two events.
      if (searchMetrics.suggestions.isEmpty()) {
        builder.event(
          name = "No search results",
          properties = mapOf("Via" to searchType.label)
        )
      }
    }
  }

  object LocationPermissionGranted : DataEvent(name = "Location permission granted")

  object AppResumed : DataEvent(name = "App resumed")
  object NavigateResumed : DataEvent(name = "Navigate resumed")

  object AbortedCancelation : DataEvent(name = "Aborted cancelation")

  object FailedToCancelSubscription : DataEvent(name = "Failed to cancel subscription")

  object ChangedMindAfterCanceling : DataEvent(name = "Changed mind after canceling")

  object CanceledSubscription : DataEvent(name = "Canceled subscription")

  object RequestedCancel : DataEvent(name = "Requested cancel")

  object CancelationActivityReached : DataEvent(name = "Cancelation activity reached")

  object Crashed : DataEvent(name = "Crashed")

  object NotificationHintDismissed : DataEvent(name = "Notification hint dismissed")

  /**
   * The flag picks the event name rather than a property: true gives Clear done and false gives
   * Clear route, so the two appear as separate event types.
   */
  class ClearRoute(isDone: Boolean) : DataEvent(
    name = when (isDone) {
      true -> "Clear done"
      else -> "Clear route"
    }
  )

  object PrintRoute : DataEvent(name = "Print route")

  object ShareRoute : DataEvent(name = "Share route")

  object ImportRoute : DataEvent(name = "Import route")

  object ToggledMapView : DataEvent(name = "Toggled map-view")

  object ToggledAutoFollow : DataEvent(name = "Toggled auto-follow")

  object RatingRequested : DataEvent(name = "Rating requested")

  object DrawerOpened : DataEvent(name = "Drawer opened")

  object RouteCreated : DataEvent(name = "Route created")

  object RouteStarted : DataEvent(name = "Route started")

  object RouteDuplicated : DataEvent(name = "Route duplicated")

  object RouteRenamed : DataEvent(name = "Route renamed")

  object RouteDeleted : DataEvent(name = "Route deleted")

  object LongClicked : DataEvent(name = "Long clicked")

  class SearchError(type: SearchType) : DataEvent(
    name = "Search error",
    properties = mapOf("Via" to type.label)
  )

  object FinishRoute : DataEvent(name = "Finish route")

  object SpeechToText2 : DataEvent(name = "Speech to text")

  object RouteStartTimeSet : DataEvent(name = "Route start time set")

  object FailedToAddStop : DataEvent(name = "Failed to add stop")

  /**
   * Only START is reported as the start. WAYPOINT falls into else and is reported as End location
   * set, the same as END.
   */
  class StartLocationSet(type: StopType) : DataEvent(
    name = when (type) {
      StopType.START -> "Start location set"
      else -> "End location set"
    }
  )

  /**
   * Same split as StartLocationSet: every type other than START, WAYPOINT included, produces the
   * end-location name.
   */
  class SetLocationClicked(type: StopType) : DataEvent(
    name = when (type) {
      StopType.START -> "Set start location clicked"
      else -> "Set end location clicked"
    }
  )

  class OpenedSearch(type: OpenedSearchViaType) : DataEvent(
    name = "Opened search",
    properties = mapOf("Via" to type.label)
  )

  object ChangeAddressClicked : DataEvent(name = "Change address clicked")

  /**
   * The when has no else branch, so it must cover every StopType. Adding a StopType value stops
   * this from compiling until the new value gets its own name here.
   */
  class StopRemoved(type: StopType) : DataEvent(
    name = when (type) {
      StopType.START -> "Start location removed"
      StopType.WAYPOINT -> "Stop removed"
      StopType.END -> "End location removed"
    }
  )

  /**
   * Throttled under its own key, added_stop, separate from search_results_appeared, so reaching
   * the limit on one never silences the other.
   */
  class WaypointSelected(
    private val longPress: Boolean = false,
    private val queryText: String? = null
  ) : AnalyticsEvent {
    // Fixed to WAYPOINT and never reassigned in the class, so the Type property below is always
    // Stop. The START and END branches exist only because the when must be exhaustive.
    private val stopType: StopType = StopType.WAYPOINT

    override fun apply(builder: EventSink, throttler: Throttler) {
      // Limit of 5 over a one-day interval. When the throttler refuses, apply returns without
      // sending anything.
      val allow = throttler.allow(
        eventName = "added_stop",
        limit = 5,
        interval = Duration.ofDays(1)
      )

      if (!allow) {
        return
      }

      // Method is Long press when longPress is true and Search otherwise. Query length counts the
      // characters of queryText, with null counted as 0, so a default-constructed instance reports
      // Search with length 0.
      builder.event(
        name = "Waypoint selected",
        properties = mapOf(
          "Type" to when (stopType) {
            StopType.START -> "Start"
            StopType.WAYPOINT -> "Stop"
            StopType.END -> "End"
          },
          "Method" to if (longPress) "Long press" else "Search",
          "Query length" to (queryText?.length ?: 0)
        )
      )
    }
  }

  /**
   * Builds the property map shared by RouteOptimized and RouteFeedbackProvided. The road-side
   * setting is read on every call, so the map reflects the setting at send time. The size fields
   * use waypointCount(), while every per-stop share is computed over stops.list.
   */
  fun generateRouteSummary(
    settingsProvider: SettingsRepository,
    route: Route,
    stops: Stops
  ): Map<String, Any?> {
    val waypoints = stops.waypointCount()
    // Rounds down to a multiple of ten. For example, 23 waypoints give 23 - 3 = 20, so the group
    // label is 20 to 30, and exactly 30 waypoints give 30 to 40.
    val waypointBase = waypoints - waypoints % 10
    // Each share is a Float fraction from fractionOf, not a percentage. A stop with only one
    // time-window bound counts here and in exactly one of the next two lines, and a stop with both
    // bounds counts in both.
    val percentageWithTimeWindows =
      stops.list.fractionOf { it.timeWindowEarliest != null || it.timeWindowLatest != null }
    val percentageWithEarliestTimeWindows =
      stops.list.fractionOf { it.timeWindowEarliest != null }
    val percentageWithLatestTimeWindows =
      stops.list.fractionOf { it.timeWindowLatest != null }
    val percentageWithNotes =
      stops.list.fractionOf { it.notes.isNotEmpty() }
    val percentageWithTimeAtStop =
      stops.list.fractionOf { it.estimatedTimeAtStop != null }
    val percentageWithFirst =
      stops.list.fractionOf { it.optimizationOrder == OptimizationOrder.FIRST }
    val percentageWithLast =
      stops.list.fractionOf { it.optimizationOrder == OptimizationOrder.LAST }
    val percentageWithPlaceInVehicle =
      stops.list.fractionOf { it.placeInVehicle != null }
    // Only StopActivity.PICKUP counts, so every other activity, DELIVERY included, lowers this
    // share.
    val percentageWithPickup =
      stops.list.fractionOf { it.activity == StopActivity.PICKUP }

    // The keys are the property names as reported. Renaming one splits the same figure across two
    // names in the collected data.
    return buildMap {
      this["Waypoint size"] = waypoints
      this["Waypoint size Group"] = "$waypointBase to ${waypointBase + 10}"

      this["Has start location"] = stops.start != null
      this["Has end location"] = stops.end != null
      this["Has start time"] = route.startTime != null
      this["Has end time"] = route.endTime != null

      this["Stops with timewindows"] = percentageWithTimeWindows
      this["Stops with ealiest timewindow"] = percentageWithEarliestTimeWindows
      this["Stops with latest timewindow"] = percentageWithLatestTimeWindows
      this["Stops with notes"] = percentageWithNotes
      this["Stops with specific time at stop"] = percentageWithTimeAtStop
      this["Stops with first"] = percentageWithFirst
      this["Stops with last"] = percentageWithLast
      this["Stops with place in vehicle"] = percentageWithPlaceInVehicle
      this["Stops with pickup"] = percentageWithPickup
      // True when at least one stop reports isSkipped(), and false for an empty list.
      this["Has skipped stops"] = stops.list.any { it.isSkipped() }

      // Exhaustive over RoadSide with no else, so a new RoadSide value must be mapped here before
      // this compiles.
      this["Road side"] = when (settingsProvider.getRoadSide()) {
        RoadSide.ANY -> "any"
        RoadSide.LEFT_ONLY -> "left_only"
        RoadSide.RIGHT_ONLY -> "right_only"
      }
    }
  }

  /**
   * Returns the share of elements that match predicate, as the count divided by size in Float
   * division: 3 matches among 4 elements give 0.75. An empty list divides 0 by 0f and yields NaN
   * rather than throwing.
   */
  fun <T> List<T>.fractionOf(predicate: (T) -> Boolean): Float {
    return count(predicate) / size.toFloat()
  }

  object LocationPermissionDenied : DataEvent(name = "Location permission denied")

  object HelpClicked : DataEvent(name = "Help clicked")

  object UnknownLocation : DataEvent(name = "Unknown location")

  /**
   * Route, stops, both durations and largestDifference come from the caller through
   * RouteOptimizedFactory, and SettingsRepository comes from the graph. Nothing is computed until
   * apply, so the summary is built from the stored stops only when the event is sent.
   */
  class RouteOptimized @AssistedInject constructor(
    @Assisted private val route: Route,
    @Assisted private val stops: Stops,
    @Assisted private val processingTime: Duration,
    @Assisted private val waitingTime: Duration,
    @Assisted private val largestDifference: Int,
    private val settingsProvider: SettingsRepository
  ) : AnalyticsEvent {

    override fun apply(builder: EventSink, throttler: Throttler) {
      // Sent unthrottled on every apply, before the main event, with no properties and tagged with
      // ProviderTags.firebaseTags.
      builder.event(
        name = "stops_optimized_greater_than_target",
        properties = emptyMap(),
        providerTags = ProviderTags.firebaseTags
      )

      // Merges the route summary with the optimisation figures using Map plus, where a key present
      // on both sides takes the right-hand value. None of these four keys is produced by
      // generateRouteSummary, so nothing is overwritten. Both durations are reported in
      // milliseconds, so 1.5 s becomes 1500.
      builder.event(
        name = "Route optimized",
        properties = generateRouteSummary(settingsProvider, route, stops) +
          mapOf(
            "Processing time" to processingTime.toMillis(),
            "Waiting time" to waitingTime.toMillis(),
            "Navigation app" to settingsProvider.getNavigationApp()?.name?.lowercase(),
            "Largest difference" to largestDifference
          )
      )
    }

    @AssistedFactory
    interface RouteOptimizedFactory {
      fun create(
        route: Route,
        stops: Stops,
        processingTime: Duration,
        waitingTime: Duration,
        largestDifference: Int
      ): RouteOptimized
    }
  }

  /**
   * Built through RouteFeedbackProvidedFactory in the same way as RouteOptimized and reuses
   * generateRouteSummary, so both events carry the same summary keys for a given route.
   */
  class RouteFeedbackProvided @AssistedInject constructor(
    @Assisted private val route: Route,
    @Assisted private val stops: Stops,
    @Assisted private val path: String,
    @Assisted private val isPositive: Boolean,
    private val settingsProvider: SettingsRepository
  ) : AnalyticsEvent {

    override fun apply(builder: EventSink, throttler: Throttler) {
      // Rating is 1 for positive feedback and -1 otherwise, so an average over many events lies
      // between -1 and 1.
      builder.event(
        name = "Route feedback provided",
        properties = generateRouteSummary(settingsProvider, route, stops) +
          mapOf(
            "Rating" to if (isPositive) 1 else -1,
            "Route path" to path
          )
      )
    }

    @AssistedFactory
    interface RouteFeedbackProvidedFactory {
      fun create(
        route: Route,
        stops: Stops,
        path: String,
        isPositive: Boolean
      ): RouteFeedbackProvided
    }
  }

  object AttemptingRouteOptimization : DataEvent(name = "Attempting route optimization")

  object CantCreateRouteDialogShown : DataEvent(name = "Can't create route to dialog shown")

  object AttemptingRouteExport : DataEvent(name = "Attempting route export")

  object RouteExported : DataEvent(name = "Route exported")

  object SubscriptionActivityReached : DataEvent(name = "Subscription activity reached")

  object TutorialActivityReached : DataEvent(name = "Tutorial activity reached")

  object StartedTutorialVideo : DataEvent(name = "Started tutorial video")

  object StopSettingsHelpClicked : DataEvent(name = "Stop settings help button clicked")

  object ReferralActivityReached : DataEvent(name = "Referral activity reached")

  /**
   * Options is a list of labels in the order given. REMAINING_STOPS maps to Remaining,
   * REORDER_FLEXIBLE to Flexible and every other OptimizeType to All, so two distinct other types
   * would both appear as All.
   */
  class ReoptimizeDialogShown(
    options: List<OptimizeType>
  ) : DataEvent(
    name = "Reoptimize dialog shown",
    properties = mapOf(
      "Options" to options.map {
        when (it) {
          OptimizeType.REMAINING_STOPS -> "Remaining"
          OptimizeType.REORDER_FLEXIBLE -> "Flexible"
          else -> "All"
        }
      }
    )
  )

  /**
   * Uses the same label mapping as ReoptimizeDialogShown. Keep the two when blocks matching so
   * that the offered options and the chosen action use the same labels.
   */
  class ReoptimizeDialogAction(type: OptimizeType) : DataEvent(
    name = "Reoptimize dialog action",
    properties = mapOf(
      "Value" to when (type) {
        OptimizeType.REMAINING_STOPS -> "Remaining"
        OptimizeType.REORDER_FLEXIBLE -> "Flexible"
        else -> "All"
      }
    )
  )

  /**
   * Unthrottled: each apply sends stops_optimized_50_v2 with no properties, tagged with
   * ProviderTags.firebaseTags.
   */
  object StopsOptimized50 : AnalyticsEvent {
    override fun apply(builder: EventSink, throttler: Throttler) {
      builder.event(
        name = "stops_optimized_50_v2",
        properties = emptyMap(),
        providerTags = ProviderTags.firebaseTags
      )
    }
  }

  /**
   * One apply sends three events in order: an untagged one, one tagged ProviderTags.firebaseTags
   * and one tagged ProviderTags.appsflyerTags. None is throttled, so applying the object twice
   * sends six events.
   */
  object StartedInSubscriptionTrial : AnalyticsEvent {
    override fun apply(builder: EventSink, throttler: Throttler) {
      builder.event(
        name = "Started in-subscription trial",
        properties = emptyMap()
      )
      builder.event(
        name = "subscription_trial_started",
        properties = emptyMap(),
        providerTags = ProviderTags.firebaseTags
      )
      builder.event(
        name = "subscription_purchased_appsflyer",
        properties = emptyMap(),
        providerTags = ProviderTags.appsflyerTags
      )
    }
  }

  /**
   * Type is Import when isImport is true and Manual otherwise. Both counts are reported exactly as
   * given.
   */
  class WaypointsAdded(
    waypointCount: Int,
    searchCount: Int,
    isImport: Boolean
  ) : DataEvent(
    name = "Waypoints added",
    properties = mapOf(
      "Waypoint count" to waypointCount,
      "Search count" to searchCount,
      "Type" to if (isImport) "Import" else "Manual"
    )
  )

  /**
   * Via reports the enum's label, not its constant name, so FinishedRoute is reported as Finished
   * route.
   */
  class ReferFriend(via: Via) : DataEvent(
    name = "Refer friend clicked",
    properties = mapOf("Via" to via.label),
  ) {
    enum class Via(val label: String) {
      FinishedRoute("Finished route"),
      Drawer("Drawer"),
      Popup("Popup")
    }
  }

  /**
   * Holds no event of its own, only the Via enum and its reported labels.
   */
  object PackageId {
    enum class Via(
      val label: String,
    ) {
      Introduction("Feature introduction"),
      Settings("Settings"),
    }
  }

  object DriverAcademyClicked : DataEvent(name = "Driver academy clicked")

  object ReferFriendPopupShown : DataEvent(name = "Refer friend popup shown")

  object ReferFriendDialogShown : DataEvent(name = "Refer friend dialog shown")

  object ChatheadPermissionRequested : DataEvent(name = "Chathead permission requested")

  object ChatheadExpanded : DataEvent(name = "Chathead expanded")

  class ChatheadPermissionClicked(
    granted: Boolean
  ) : DataEvent(
    name = "Chathead permission clicked",
    properties = mapOf("Granted" to granted)
  )

  class ChatheadPermissionReturned(
    granted: Boolean
  ) : DataEvent(
    name = "Chathead permission returned",
    properties = mapOf("Granted" to granted)
  )

  object ScrolledSubscriptionActivity : DataEvent(
    name = "Scrolled subscription activity",
    max = 1
  )

  /**
   * Reports the enum constant's name in lower case, so renaming a NavigationApp entry changes the
   * reported Choice.
   */
  class NavigationAppChosen(navigationApp: NavigationApp) : DataEvent(
    name = "Navigation app chosen",
    properties = mapOf("Choice" to navigationApp.name.lowercase())
  )

  object BlockedAccess : DataEvent(name = "Blocked access")

  /**
   * Type carries the Boolean itself, true or false, rather than a text label.
   */
  class SubscriptionErrorDialogShown(
    isError: Boolean
  ) : DataEvent(name = "Subscription error dialog shown", properties = mapOf("Type" to isError))

  object RouteImported : DataEvent(name = "Route imported")

  object RouteScreenShown : DataEvent(name = "Route screen shown")

  object PaywallRemoved : DataEvent(name = "Paywall removed")

  /**
   * Track the instant when the driver confirms a proof of delivery.
   */
  class SetProofOfDelivery @AssistedInject constructor(
    @Assisted delivery: Delivery,
    @Assisted hasAttachment: Boolean,
    packageStateMapper: BidirectionalConverter<String, PackageState>
  ) : DataEvent(
    name = "Set proof of delivery",
    properties = mapOf(
      "Successful" to (delivery.attempt == Attempt.SUCCEEDED),
      "Has internal notes" to !delivery.internalNotesByDriver.isNullOrBlank(),
      "Has notes for recipient" to !delivery.recipientNotesByDriver.isNullOrBlank(),
      "Has attachment" to hasAttachment,
      "Has signee name" to !delivery.signeeName.isNullOrBlank(),
      "Has notes for driver" to delivery.notesForDriver.isNotBlank(),
      "State" to packageStateMapper.convertBack(delivery.state)
    )
  ) {
    // Callers pass the delivery and whether an attachment exists, and the package-state converter
    // comes from the graph. Successful is true only for Attempt.SUCCEEDED. Internal notes,
    // recipient notes and signee name count as present only when they are not null, empty or
    // whitespace-only, and notesForDriver only needs to be non-blank.
    @AssistedFactory
    interface ProofOfDeliveryFactory {
      fun create(delivery: Delivery, hasAttachment: Boolean): SetProofOfDelivery
    }
  }

  /**
   * Tracked when the driver purchases a subscription.
   *
   * @property sku The purchased sku.
   */
  class PurchasedSubscription(sku: String) : DataEvent(
    name = "Purchased subscription",
    properties = mapOf("Purchased sku" to sku)
  )

  /**
   * Track how the tutorial was exited.
   */
  class ExitedTutorialActivity(
    state: ExitedTutorialScreenState
  ) : DataEvent(name = "Exited tutorial activity", properties = mapOf("State" to state.label))

  class SharedReferralLink(
    channel: String
  ) : DataEvent(name = "Shared referral link", properties = mapOf("Channel" to channel))

  class OptimizationError2(
    type: String
  ) : DataEvent(name = "Optimization error", properties = mapOf("Type" to type))

  /**
   * Only installerPackageName is assisted, and versionCode and versionName are bound in the graph.
   * A null installer name is reported as null.
   */
  class AppInstalled @AssistedInject constructor(
    @Assisted installerPackageName: String?,
    versionCode: Int,
    versionName: String
  ) : DataEvent(
    name = "App installed",
    properties = mapOf(
      "Install version" to versionName,
      "Install version code" to versionCode,
      "Installer package name" to installerPackageName
    )
  ) {
    @AssistedFactory
    interface AppInstalledFactory {
      fun create(installerPackageName: String?): AppInstalled
    }
  }

  object RouteFeedbackRequested : DataEvent(name = "Route feedback requested")

  object RouteFeedbackSkipped : DataEvent(name = "Route feedback skipped")

  object ShownCancellationOffer : DataEvent(name = "Shown cancellation offer")

  object RedeemedCancellationOffer : DataEvent(name = "Redeemed cancellation offer")

  object IgnoringCancellationOffer : DataEvent(name = "Ignoring cancellation offer")

  object JoinExistingTeamClicked : DataEvent(name = "Join existing team clicked")

  object TeamSignUpClicked : DataEvent(name = "Team sign up clicked")

  object PlayConnectionFailed : DataEvent(name = "Play connection failed")

  class SearchSuggestionArrowClicked(type: SearchType) : DataEvent(
    name = "Search suggestion arrow clicked",
    properties = mapOf("Via" to type.label)
  )

  object BuyButtonClicked : DataEvent(name = "Buy button clicked")

  object PodAutoCameraCanceled : DataEvent(name = "PoD auto camera canceled")

  object PodAutoCameraConfirmed : DataEvent(name = "PoD auto camera confirmed")

  object PodAutoCameraOpened : DataEvent(name = "PoD auto camera opened")

  object PodAutoSignatureCanceled : DataEvent(name = "PoD auto signature canceled")

  object PodAutoSignatureConfirmed : DataEvent(name = "PoD auto signature confirmed")

  object PodAutoSignatureOpened : DataEvent(name = "PoD auto signature opened")

  /** The driver opened the floating springboard's navigation shortcut. */
  object SpringboardClicked : DataEvent(name = "Springboard clicked")

  /** A stop's place in the vehicle was cleared. */
  object PlaceInVehicleUnknown : DataEvent(name = "Place in vehicle unknown")

  /** A stop's place in the vehicle was set, for [stopCount] stops. */
  class PlaceInVehicleSelected(place: PlaceInVehicle, stopCount: Int) : DataEvent(
    name = "Place in vehicle selected",
    properties = mapOf(
      "Side" to place.side?.name?.lowercase(),
      "Row" to place.row?.name?.lowercase(),
      "Level" to place.level?.name?.lowercase(),
      "Stop count" to stopCount,
    )
  )

  /** Navigation to [stop] was started from the navigation service. */
  class NavigationToStop @AssistedInject constructor(
    @Assisted private val stops: Stops,
    @Assisted private val stop: Stop,
    private val settingsProvider: SettingsRepository,
  ) : AnalyticsEvent {
    // Reads the navigation app setting when apply runs, unlike NavigatedToStop, whose properties
    // are fixed at construction. Stop number comes from stops.stopNumber(stop) and Stops remaining
    // from stops.pendingCount().
    override fun apply(builder: EventSink, throttler: Throttler) {
      builder.event(
        name = "Navigation to stop",
        properties = mapOf(
          "Navigation app" to settingsProvider.getNavigationApp()?.name?.lowercase(),
          "Stop number" to stops.stopNumber(stop),
          "Stops remaining" to stops.pendingCount(),
        )
      )
    }

    @AssistedFactory
    interface Factory {
      fun create(stops: Stops, stop: Stop): NavigationToStop
    }
  }

  object ImportedRoute : DataEvent(name = "Imported route")

  object AppOpened : DataEvent(name = "App opened")

  /** Events of the app's start and end, which the start/end listener dispatches. */
  interface StartEndEvent {
    /** Makes the start and end events; the app graph hands one to the start/end listener. */
    interface Factory
  }

  object SubscriptionV2Failed : DataEvent(name = "SubscriptionV2 failed")

  /** A route optimisation failed; [type] is the failure kind (the server's error type, or Network, Timeout, Unknown). */
  class OptimizationFailed(type: String) : DataEvent(
    name = "Optimization failed",
    properties = mapOf("Type" to type)
  )

  object ExistingStopSuggestionClicked : DataEvent(name = "Existing stop suggestion clicked")

  /**
   * Type is Driver when isDriver is true and Teams otherwise.
   */
  class ChangedSubscriptionPage(isDriver: Boolean) : DataEvent(
    name = "Changed subscription page",
    properties = mapOf("Type" to if (isDriver) "Driver" else "Teams")
  )

  /**
   * Share of stops with a place in vehicle, as a Float count divided by the Int size: 2 of 8 stops
   * give 0.25, and an empty list gives NaN.
   */
  class VehicleLoaded(stops: List<Stop>) : DataEvent(
    name = "Vehicle loaded",
    properties = mapOf(
      "Stops with place in vehicle" to stops.count { it.placeInVehicle != null }
        .toFloat() / stops.size
    )
  )

  /**
   * Sends the attribution map as the event's properties, then hands each key and value to
   * sendAttribute one pair at a time. An empty map still sends the event, but with no properties
   * and no attributes.
   */
  class AttributedInstall(private val attribution: Map<String, String>) : AnalyticsEvent {
    override fun apply(builder: EventSink, throttler: Throttler) {
      builder.event(name = "Attributed install", properties = attribution)
      attribution.forEach { (key, value) ->
        builder.sendAttribute(key, value)
      }
    }
  }

  /**
   * Reason is always the same fixed text. The flags and the stop count describe the stops as they
   * are when this event is constructed.
   */
  class PreventedOptimization(stops: Stops) : DataEvent(
    name = "Prevented optimization",
    properties = mapOf(
      "Reason" to "Not enough added stops",
      "Has start location" to (stops.start != null),
      "Has end location" to (stops.end != null),
      "Stop count" to stops.waypointCount()
    )
  )

  /**
   * Throttled to one send per 365-day interval under the key trial_ended. When the throttler
   * refuses, apply does nothing.
   */
  object TrialEnded : AnalyticsEvent {
    override fun apply(builder: EventSink, throttler: Throttler) {
      if (throttler.allow(eventName = "trial_ended", limit = 1, interval = Duration.ofDays(365))) {
        builder.event(name = "Trial ended", properties = emptyMap())
      }
    }
  }

  /**
   * Exhaustive over the two StopActivity values, so a new activity must get a label here before
   * this compiles.
   */
  class StopActivityUpdated(activity: StopActivity) : DataEvent(
    name = "Stop activity updated",
    properties = mapOf(
      "Activity" to when (activity) {
        StopActivity.DELIVERY -> "delivery"
        StopActivity.PICKUP -> "pickup"
      }
    )
  )

  object LoadVehicleClicked : DataEvent(name = "Load vehicle clicked")
  object PlaceInVehicleCleared : DataEvent(name = "Place in vehicle cleared")
  /**
   * x, y and z are each reported as the lower-cased constant name, or as null when unset.
   */
  class PlaceInVehicleUpdated(
    value: PlaceInVehicle,
    count: Int
  ) : DataEvent(
    name = "Place in vehicle updated",
    properties = mapOf(
      "X" to value.x?.name?.lowercase(),
      "Y" to value.y?.name?.lowercase(),
      "Z" to value.z?.name?.lowercase(),
      "Count" to count
    )
  )

  /**
   * Both instants are turned into local dates before the comparison, so the time of day plays no
   * part. Days in future is the days field of the resulting Period.
   */
  class CreateRouteClicked(routeNameProvided: Boolean, routeDate: Instant) : DataEvent(
    name = "Create route clicked",
    properties = mapOf(
      "Set custom title" to routeNameProvided,
      "Days in future" to Period.between(
        Instant.now().toLocalDateTime().toLocalDate(),
        routeDate.toLocalDateTime().toLocalDate()
      ).days
    )
  )

  /**
   * Number of Firestore documents read today.
   */
  class DailyFirestoreUsage @AssistedInject constructor(
    @Assisted count: Int,
    preferencesDataSource: KeyValueStore
  ) : CountingEvent(count, preferencesDataSource) {
    // Sends the count twice: as the Reads property of the event and through builder.notifyCount.
    override fun emit(builder: EventSink, count: Int) {
      builder.event(
        name = "Daily firestore usage",
        properties = mapOf("Reads" to count)
      )
      builder.notifyCount(count)
    }

    // Callers pass only the count, and the key-value store is injected.
    @AssistedFactory
    interface DailyFirestoreUsageFactory {
      fun create(count: Int): DailyFirestoreUsage
    }
  }

  object ShareRouteProgressClicked : DataEvent("Share route progress clicked")
  /** Navigate tapped on a stop of the planning screen. */
  class NavigateClicked : DataEvent(name = "Navigate clicked") {
    /**
     * Lets callers obtain a fresh NavigateClicked through a single-method interface. The event has
     * no properties.
     */
    fun interface Factory {
      fun create(): NavigateClicked
    }
  }

  object MapOverviewToggled : DataEvent(name = "Map overview toggled")

  object MenuOpened : DataEvent(name = "Menu opened")

  /** A missing start or end location was tapped in the stop list. */
  class AddLocationClicked(type: StopType) : DataEvent(
    name = when (type) {
      StopType.START -> "Add start location clicked"
      else -> "Add end location clicked"
    }
  )

  object EditStopClicked : DataEvent(name = "Edit stop clicked")

  object RouteMenuClicked : DataEvent(name = "Route menu clicked")

  object NavigationOnboardingShown : DataEvent(name = "Navigation onboarding shown")

  object CircuitThursdaysSubscribe : DataEvent(name = "Thursdays offer subscribe")

  object ChatheadPromptShown : DataEvent(name = "Chathead prompt shown")

  object WizardOpened : DataEvent(name = "Wizard opened")

  object WizardCompleted : DataEvent(name = "Wizard completed")

  /**
   * Value is converted with toString, so any type is accepted, and null stays null rather than
   * becoming the text null.
   */
  class WizardStepSelected(step: String, value: Any?) : DataEvent(
    name = "Wizard step selected",
    properties = mapOf("Step" to step, "Value" to value?.toString()),
  )
}
