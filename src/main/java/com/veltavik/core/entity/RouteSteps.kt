package com.veltavik.core.entity

import com.veltavik.core.providers.LatestNavigationStopManager
import filters.ListFilters
import app.units.Distance
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import route.Break
import app.model.Route
import route.RouteStep
import route.RouteStop
import route.routeContainsStop

/**
 * The steps of a route, split into start, end, waypoints and breaks.
 *
 * @param waypoints stops of type [StopType.WAYPOINT] only, does not include the route's end stop.
 */
data class RouteSteps private constructor(
  val routeId: RouteId,
  val start: RouteStop?,
  val end: RouteStop?,
  val allSteps: List<RouteStep>,
  val waypoints: List<RouteStop>,
  val breaks: List<Break>,
  val lastNavigatedStop: LatestNavigationStopManager.NavigatedStop?,
) {
  /**
   * Builds a RouteSteps object.
   *
   * @param orderedSteps Must be in order.
   */
  constructor(
    routeId: RouteId,
    orderedSteps: List<RouteStep> = emptyList(),
    lastNavigatedStop: LatestNavigationStopManager.NavigatedStop? = null
  ) : this(
    routeId = routeId,
    start = ListFilters.findStop(orderedSteps) { it.type == StopType.START },
    end = ListFilters.findStop(orderedSteps) { it.type == StopType.END },
    allSteps = orderedSteps,
    waypoints = ListFilters.filterStops(orderedSteps) { it.type == StopType.WAYPOINT },
    breaks = orderedSteps.filterIsInstance<Break>(),
    lastNavigatedStop = lastNavigatedStop,
  )

  companion object {
    // This has no steps. Every list is empty, start and end are null, and the next step and next
    // stop are null.
    val EMPTY = RouteSteps(RouteId.EMPTY)
  }

  /**
   * Returns the index in [orderedSteps] of the most recently completed step, or -1.
   *
   * The latest of these instants decides which step is returned:
   * 1. [RouteStep.toInstant] of the step with the greatest such instant, if that step is done.
   * 2. [RouteStop.departInstant] of the stop with the greatest such instant, if it has one.
   * 3. The time of [lastNavigatedStop], for the step matching its route and stop.
   */
  private fun findStepIndex(orderedSteps: List<RouteStep>): Int {
    // Steps without a toInstant rank as Instant.k0. takeIf yields null when the greatest step is
    // not done, with no fallback to an earlier done step.
    val lastDoneStep = orderedSteps
      .maxByOrNull { step -> step.toInstant ?: Instant.k0 }
      ?.takeIf { it.isDone }

    // Stops without a departInstant rank as Instant.k0. takeIf drops the result when even the
    // greatest stop never departed.
    val lastDepartedStop = ListFilters.filterStops(orderedSteps) { true }
      .maxByOrNull { stp -> stp.departInstant ?: Instant.k0 }
      ?.takeIf { it.departInstant != null }

    val navigatedStop = lastNavigatedStop
    val navigatedInstant = Instant.q(navigatedStop?.timestamp ?: 0L)
    val storedStep = navigatedStop?.let { cachedStep ->
      orderedSteps.firstOrNull { step ->
        step.id.routeId == cachedStep.routeId &&
          step.id.stopId.id == cachedStep.stopId
      }
    }

    // navigatedInstant is never null, so this list always holds at least one instant.
    val latestInstant = listOfNotNull(
      lastDoneStep?.toInstant,
      lastDepartedStop?.departInstant,
      navigatedInstant
    )
      .maxOrNull() ?: return -1

    // Branch order settles ties: a done step wins over a departed stop, which wins over the
    // navigated stop.
    return when (latestInstant) {
      lastDoneStep?.toInstant -> orderedSteps.indexOf(lastDoneStep)
      lastDepartedStop?.departInstant -> orderedSteps.indexOf(lastDepartedStop)
      // When no step matches the navigated stop, storedStep is null and indexOf returns -1.
      navigatedInstant -> orderedSteps.indexOf(storedStep)
      else -> -1
    }
  }

  private val allStops = lazy {
    ListFilters.filterStops(allSteps) { true }
  }

  /**
   * Returns stops which have the property of being unable to be scheduled within their time
   * window. This lets the UI display reasons to the user as to why specific stops can be skipped.
   */
  private val skippedImpossibleTimeWindowStops = lazy {
    // getSteps holds waypoints and breaks, and filterStops keeps only the stops, so START and END
    // are never reported here.
    ListFilters.filterStops(getSteps()) { stp -> stp.skippedReason == SkippedReason.IMPOSSIBLE_TIME_WINDOW }
  }

  /**
   * Returns stops that cannot be navigated to.
   */
  private val skippedUnreachableStops = lazy {
    ListFilters.filterStops(getSteps()) { stop -> stop.skippedReason == SkippedReason.IMPOSSIBLE_NAVIGATION }
  }

  /**
   * Waypoints and breaks, in order.
   */
  private val steps = lazy {
    allSteps.filter { (it is RouteStop && it.type == StopType.WAYPOINT) || it is Break }
  }

  /**
   * List of all steps including breaks, discarding steps that are skipped or not scheduled.
   */
  private val allOptimizedSteps = lazy { allSteps.filter { !it.isSkipped && it.getScheduledInstant() != null } }

  /**
   * The end stop is appended whether or not it is skipped, and it comes after the waypoints and
   * breaks.
   */
  private val allNavigableSteps = lazy { getSteps().filter { !it.isSkipped } + listOfNotNull(end) }

  private val navigableSteps = lazy { getSteps().filter { !it.isSkipped } }

  /**
   * Waypoints that are not skipped, followed by the end stop.
   */
  val navigableWaypoints: Lazy<List<RouteStep>> = lazy { waypoints.filter { !it.isSkipped } + listOfNotNull(end) }

  /**
   * List of all remaining steps, returning only steps that are not done and scheduled.
   */
  private val allRemainingSteps = lazy {
    getAllNavigableSteps().filter { it.mIsNotDone && it.getScheduledInstant() != null }
  }

  /**
   * First step after the latest completed one that is not done and flagged, else the first
   * remaining step.
   */
  private val nextStep = lazy {
    val stepIndexById: Int = findStepIndex(getNavigableSteps())
    // An index of -1 is coerced to 0 so the whole list is scanned. The found index is inclusive,
    // so the latest completed step is itself checked, but mIsNotDone excludes it.
    getNavigableSteps().subList(stepIndexById.coerceAtLeast(0), getNavigableSteps().size).find {
      it.mIsNotDone && it.isFlagged
    } ?: allRemainingSteps.value.firstOrNull()
  }

  private val nextStop = lazy {
    val stepIndexById: Int = findStepIndex(getNavigableSteps())
    (getNavigableSteps().subList(stepIndexById.coerceAtLeast(0), getNavigableSteps().size).find {
      // The cast cannot fail, because find only accepts RouteStop elements.
      it.mIsNotDone && it.isFlagged && it is RouteStop
    } as RouteStop?) ?: allRemainingSteps.value.filterIsInstance<RouteStop>().firstOrNull()
  }

  /**
   * Returns the first step scheduled for arrival.
   */
  val firstOptimizedStep: RouteStep? = allOptimizedSteps.value.firstOrNull()

  /**
   * Returns the last step scheduled for arrival.
   */
  val lastOptimizedStep: RouteStep? = allOptimizedSteps.value.lastOrNull()

  /**
   * Returns the aggregate distance from all non-done steps.
   */
  private val remainingDistance: Lazy<Distance> = lazy {
    // Done steps, and steps without a navigation distance, each add Distance.ZERO.
    getAllNavigableSteps().fold(Distance.ZERO) { accumulator, step ->
      accumulator + (step.distanceNavigation?.takeIf { step.mIsNotDone } ?: Distance.ZERO)
    }
  }

  /**
   * Returns the aggregate time from all non-done steps.
   */
  private val remainingTime: Lazy<Duration> = lazy {
    getAllNavigableSteps().fold(Duration.ZERO) { accumulator, step ->
      val time = step.timeNavigation
      // Dwell time is added only when a navigation time exists. A step with dwell but no
      // timeNavigation adds nothing.
      if (step.mIsNotDone && time != null) {
        accumulator.plus(time)
          .plus(step.dwellTimeSeconds() ?: Duration.ZERO)
      } else {
        accumulator
      }
    }
  }

  /**
   * The absolute time between the first and the last optimized step.
   */
  private val totalTime: Lazy<Duration?> = lazy {
    val startInstant = firstOptimizedStep?.let { it.optimizedInstant ?: it.getScheduledInstant() }
    val endInstant = lastOptimizedStep?.let { it.optimizedInstant ?: it.getScheduledInstant() }

    // abs keeps the duration non-negative even if the last optimized instant precedes the first.
    if (startInstant == null || endInstant == null) null else Duration.between(startInstant, endInstant).abs()
  }

  /**
   * Returns the aggregate distance from all steps.
   */
  private val totalDistance: Lazy<Distance> = lazy {
    getAllNavigableSteps().fold(Distance.ZERO) { accumulator, step ->
      accumulator + (step.distanceNavigation ?: Distance.ZERO)
    }
  }

  /**
   * A map from stop ID to the stop's zero-based index in the list of navigable waypoints.
   */
  val navigableWaypointIndices: Map<StopId, Int>

  /**
   * A map from route step ID to the step's index in the original ordered list of steps passed to
   * the constructor.
   */
  val indexById: Map<RouteStepId, Int>

  fun getAllNavigableSteps() = allNavigableSteps.value

  fun getAllStops() = allStops.value

  fun getFirstBreak(): Break? = breaks.firstOrNull()

  fun countDoneStops() = waypoints.count { it.isDone }

  fun getNavigableSteps() = navigableSteps.value

  fun getNextStep() = nextStep.value

  fun getNextStop() = nextStop.value

  fun countNavigableSteps() = getAllNavigableSteps().count { it.mIsNotDone }

  /**
   * Returns the number of waypoints for which [routeContainsStop] is false for the given route.
   */
  fun countWaypointsNotOn(route: Route) = waypoints.count {
    !routeContainsStop(route, it.id)
  }

  /**
   * Returns the number of waypoints that are not yet done and for which [routeContainsStop] is
   * false for the given route.
   */
  fun countNavigableWaypointsNotOn(route: Route) = waypoints.count {
    it.mIsNotDone && !routeContainsStop(route, it.id)
  }

  fun getSkippedImpossibleTimeWindowStops() = skippedImpossibleTimeWindowStops.value

  fun getSteps() = steps.value

  /**
   * Return the 1-based index of a stop, like it's shown in the UI.
   */
  fun getStopNumber(stop: RouteStop) = navigableWaypointIndices[stop.id]?.plus(1)

  /**
   * This filters allSteps again on each call instead of reading allStops.
   */
  fun hasStops() = !ListFilters.filterStops(allSteps) { true }.isEmpty()

  fun hasAnyStepFlagged() = allSteps.any { it.isFlagged }

  /**
   * Returns whether there are any waypoints.
   */
  fun hasWaypoints() = waypoints.isNotEmpty()

  fun indexOfStep(id: RouteStepId): Int = indexById[id] ?: -1

  fun hasNoWaypoints() = !hasWaypoints()

  /**
   * This block must stay below the navigableWaypoints declaration. Property initializers and init
   * blocks run in source order, and the lazy has to be assigned before its value is read here.
   */
  init {
    val stepIndices = LinkedHashMap<RouteStepId, Int>()
    // If two steps share an id, the later index overwrites the earlier one.
    allSteps.forEachIndexed { index, step -> stepIndices[step.id] = index }
    indexById = stepIndices

    val waypointIndices = LinkedHashMap<StopId, Int>()
    // The end stop is appended to navigableWaypoints, so it also gets an index, one past the last
    // unskipped waypoint. For example, three unskipped waypoints take 0 to 2 and the end takes 3.
    navigableWaypoints.value.forEachIndexed { index, step ->
      if (step is RouteStop) {
        waypointIndices[step.id] = index
      }
    }
    navigableWaypointIndices = waypointIndices
  }

  fun hasStep(id: RouteStepId) = id in indexById

  /**
   * An unknown id maps to -1, which gives null. An id that belongs to a stop also gives null
   * through the safe cast.
   */
  fun findBreak(id: BreakId) = allSteps.elementAtOrNull(indexById[id] ?: -1) as? Break

  fun findStep(id: RouteStepId) = allSteps.elementAtOrNull(indexById[id] ?: -1)

  /**
   * An id that belongs to a break gives null through the safe cast.
   */
  fun findStop(id: StopId) = allSteps.elementAtOrNull(indexById[id] ?: -1) as? RouteStop
}
