/*
 * Builds a real RouteStepUiModelFormatter on Robolectric's application with fixed HH:mm times and
 * feeds it hand-made routes, stops and breaks. Collaborators that these paths do not reach are
 * supplied without running any of their code. The settings repository is a proxy that throws on
 * every call, and two StopPropertiesFactory arguments are allocated without constructors. Each
 * test formats one row at a time and checks its fields: the actions (held in showTimeWindow),
 * icons, marker style, skipped reason, badge, key and text lines.
 */
package com.veltavik.ui.home.editroute.formatter

import app.model.Delivery
import app.model.Route
import app.model.Stop
import app.model.StopInternalNavigationInfo
import app.settings.SettingsRepository
import app.stop.detail.StopPropertiesFactory
import app.text.ResourceString
import app.ui.text.ApplicationUiFormatters
import com.eltavo.route_optimiser.R
import com.veltavik.components.steps.StepBadge
import com.veltavik.components.stops.details.BreakFormatter
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.BreakState
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteCreatedByRole
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.RouteVisibility
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.kit.entity.Point
import com.veltavik.ui.home.editroute.components.mainsheet.steplist.StepAction
import com.veltavik.ui.home.editroute.steplist.RouteStepListKey
import com.veltavik.ui.home.editroute.steplist.SkippedUiModel
import com.veltavik.ui.home.editroute.steplist.TrailingStepIcon
import domain.RouteBreak
import flags.RouteStepPredicates
import formatting.RouteStepFormatter
import java.lang.reflect.Proxy
import markers.StepMarkerStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import routes.StopStore
import stepmodel.StepActions
import stepoptions.StepFormatOptions

/** How the planning list's formatter turns a route's stops and breaks into rows: actions, icons, badges, skipped reasons. */
@RunWith(RobolectricTestRunner::class)
class RouteStepUiModelFormatterTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Every stop and route built below shares this route id.
   */
  private val routeId = RouteId.EMPTY.copy(id = "r1")

  private val formatter = run {
    // One HH:mm pattern serves all three time formatters, so a break at 12:00 prints as 12:00.
    val time = DateTimeFormatter.ofPattern("HH:mm")
    // A dynamic proxy implementing SettingsRepository. Any method call throws
    // UnsupportedOperationException with the method's name, so a test fails at once if formatting
    // reads settings.
    val settings = Proxy.newProxyInstance(
      SettingsRepository::class.java.classLoader, arrayOf(SettingsRepository::class.java),
    ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as SettingsRepository
    val ui = ApplicationUiFormatters(app, time, time, time, settings)
    RouteStepUiModelFormatter(
      ui, StopPropertiesFactory(StopStore(), untouched(), untouched()), StopChipFormatter(app),
      RouteStepFormatter(ui), BreakFormatter(ui), RouteStepPredicates(),
    )
  }

  /** A collaborator that the formatter never calls for these stops, made without running its constructor. */
  private inline fun <reified T> untouched(): T {
    // Reaches the sun.misc.Unsafe singleton by reflection and calls allocateInstance. That creates
    // an object of T with default field values and runs no constructor; reified T supplies the
    // class at each call site.
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  /**
   * Only the started and completed flags vary; optimisation is always OPTIMIZED and every other
   * argument is fixed.
   */
  private fun route(started: Boolean, completed: Boolean = false) = Route(
    routeId, "", RouteState(started = started, completed = completed, optimization = OptimizationState.OPTIMIZED),
    Instant.EPOCH, false, null, false, null, false, null, null, null, null,
    3, null, null, RouteVisibility.PRIVATE, null, 0, RouteCreatedByRole.DRIVER,
  )

  /**
   * A stop with the given id, type, attempt and skipped reason. Its address line is the id
   * followed by High St, every time field is null, and it is marked optimised.
   */
  private fun stop(id: String, type: StopType = StopType.WAYPOINT, attempt: Attempt = Attempt.PENDING, skipped: SkippedReason? = null) = Stop(
    id = StopId(id, routeId),
    address = GeocodedAddress("$id High St", "Town", null, null, null, Point(0.0, 0.0)),
    type = type, delivery = Delivery(attempt = attempt),
    estimatedTimeAtStop = null, actualTimeAtStop = null, distanceFromPreviousStop = null,
    travelTimeFromPreviousStop = null, timeWindowEarliest = null, timeWindowLatest = null,
    arrivalTime = null, departureTime = null, tracked = false, optimized = true,
    nextStopArrivalTime = null, nextStopChosenTime = null, addedTime = Instant.EPOCH,
    skippedReason = skipped, previouslyDone = false, packageCount = null, placeInVehicle = null,
    lastEdited = Instant.EPOCH, optimizedAt = null, optimizationFlags = null,
    internalNavigationInfo = StopInternalNavigationInfo(null, null),
  )

  /**
   * Formats one stop as a navigable row. The two false flags and the default options are the same
   * for every call; only inGroup varies.
   */
  private fun format(stop: Stop, route: Route, stops: Stops, inGroup: Boolean = false) =
    formatter.formatNavigableStop(stop, route, stops, false, false, inGroup, StepFormatOptions())

  @Test
  fun aStartedRoutesRowsOfferTheActionOfTheirStopsStateAndNoneBeforeTheStart() {
    val start = stop("s", StopType.START)
    val done = stop("a", attempt = Attempt.SUCCEEDED)
    val failed = stop("b", attempt = Attempt.FAILED)
    val pending = stop("c")
    val end = stop("e", StopType.END)
    val stops = Stops(routeId, listOf(start, done, failed, pending, end))
    val driven = route(started = true)

    // The row's pair of actions is read from showTimeWindow, and StepActions(null, null) means the
    // row offers no buttons.
    assertEquals(StepActions(null, null), format(start, driven, stops).showTimeWindow)
    assertEquals(StepActions(StepAction.Navigate, StepAction.Undo), format(done, driven, stops).showTimeWindow)
    assertEquals(StepActions(StepAction.Undo, StepAction.Retry), format(failed, driven, stops).showTimeWindow)
    assertEquals(StepActions(StepAction.Navigate, StepAction.Deliver), format(pending, driven, stops).showTimeWindow)
    assertEquals(StepActions(StepAction.Finish, StepAction.Finish), format(end, driven, stops).showTimeWindow)
    // A route not started yet offers no row actions.
    assertEquals(StepActions(null, null), format(pending, route(started = false), stops).showTimeWindow)

    // The next pending stop of the driven route is the current, uncollapsible step; the others keep their colour.
    val next = format(pending, driven, stops)
    assertEquals(true, next.isNextStep)
    assertEquals(StepMarkerStyle.Current, next.backgroundColor)
    assertEquals(false, next.isCollapsible)
    assertEquals(false, format(failed, driven, stops).isNextStep)
    // For the failed row only the style's type is checked, not which colour it holds.
    assertEquals(true, format(failed, driven, stops).backgroundColor is StepMarkerStyle.Colored)
  }

  @Test
  fun rowsShowTheirAttemptsOutcomeTheirSkippedReasonAndTheirBadge() {
    val done = stop("a", attempt = Attempt.SUCCEEDED)
    val failed = stop("b", attempt = Attempt.FAILED)
    val lateWindow = stop("c", skipped = SkippedReason.IMPOSSIBLE_TIME_WINDOW)
    val unreachable = stop("d", skipped = SkippedReason.IMPOSSIBLE_NAVIGATION)
    val pending = stop("f")
    val end = stop("e", StopType.END)
    val stops = Stops(routeId, listOf(done, failed, lateWindow, unreachable, pending, end))
    val planned = route(started = false)

    // The route is not started here, so only outcomes, skipped reasons, address lines, badges and
    // keys are checked.
    assertEquals(TrailingStepIcon.SUCCEEDED, format(done, planned, stops).stepIcon)
    assertEquals(TrailingStepIcon.FAILED, format(failed, planned, stops).stepIcon)
    assertEquals(TrailingStepIcon.PENDING, format(pending, planned, stops).stepIcon)
    assertEquals(SkippedUiModel.ImpossibleTimeWindow, format(lateWindow, planned, stops).skippedReason)
    assertEquals(SkippedUiModel.ImpossibleNavigation, format(unreachable, planned, stops).skippedReason)
    assertNull(format(pending, planned, stops).skippedReason)
    // Done stops' addresses fold away; the others show three lines.
    assertEquals(0, format(done, planned, stops).maxAddressLines)
    assertEquals(3, format(pending, planned, stops).maxAddressLines)

    assertEquals(StepBadge.Icon(R.drawable.ic_end), format(end, planned, stops).stepContent)
    // In a group, a stop is labelled with its number among the waypoints that are not skipped.
    assertEquals(StepBadge.Label("3"), format(pending, planned, stops, inGroup = true).stepContent)
    // Outside a group the same stop gets an empty badge.
    assertEquals(StepBadge.Empty, format(pending, planned, stops).stepContent)
    // Stop rows are keyed by stop id and break rows by break id, so the two kinds of key cannot
    // clash.
    assertEquals(RouteStepListKey.StopKeyId(pending.id), format(pending, planned, stops).key)
  }

  @Test
  fun aBreakRowOffersStartAndSkipUntilTakenAndARouteWithoutABreakSaysSo() {
    val stops = Stops(routeId, listOf(stop("a"), stop("e", StopType.END)))
    val driven = route(started = true)
    val id = BreakId("b1", routeId)
    // A pending break at 12:00 lasting 30 minutes, neither started nor locked.
    val pending = RouteBreak(id, LocalTime.of(12, 0), Duration.ofMinutes(30))

    // The break flavour of the formatter takes the route, the break or null, the stops, and two
    // flags that are always false here.
    val ahead = formatter.createBreakStepModel(driven, pending, stops, false, false)
    assertEquals(RouteStepListKey.BreakKeyId(id), ahead.key)
    assertEquals(ResourceString(R.string.break_in_route_title), ahead.addressLine)
    assertEquals(StepActions(StepAction.StartBreak, StepAction.SkipBreak), ahead.showTimeWindow)
    assertEquals(TrailingStepIcon.PENDING, ahead.stepIcon)
    assertEquals(StepMarkerStyle.Break, ahead.backgroundColor)
    assertNull(ahead.etaFormatted)

    // Setting startedAt, even to the epoch, makes the break count as started: both of its actions
    // become Undo.
    val started = formatter.createBreakStepModel(driven, pending.copy(startedAt = Instant.EPOCH), stops, false, false)
    assertEquals(StepActions(StepAction.Undo, StepAction.Undo), started.showTimeWindow)

    val taken = formatter.createBreakStepModel(driven, pending.copy(state = BreakState.DONE), stops, false, false)
    assertEquals(TrailingStepIcon.SUCCEEDED, taken.stepIcon)
    assertEquals(ResourceString(R.string.detail_sheet_badge_break_done), taken.postcodeLine)
    // A done break shows its time, formatted with the HH:mm pattern, where a pending one shows
    // none.
    assertEquals("12:00", taken.etaFormatted)
    val skipped = formatter.createBreakStepModel(driven, pending.copy(state = BreakState.SKIPPED), stops, false, false)
    assertEquals(TrailingStepIcon.FAILED, skipped.stepIcon)
    // A locked break offers nothing, nor does any break of a route not started.
    assertEquals(StepActions(null, null), formatter.createBreakStepModel(driven, pending.copy(locked = true), stops, false, false).showTimeWindow)
    assertEquals(StepActions(null, null), formatter.createBreakStepModel(route(started = false), pending, stops, false, false).showTimeWindow)

    // Passing null for the break yields the no-break row, keyed by the fixed Break key rather than
    // a BreakKeyId.
    val none = formatter.createBreakStepModel(route(started = false), null, stops, false, false)
    assertEquals(RouteStepListKey.Break, none.key)
    assertEquals(StepMarkerStyle.NoBreak, none.backgroundColor)
    assertEquals(ResourceString(R.string.no_break_in_optimized_route_title), none.addressLine)
    assertEquals(TrailingStepIcon.PENDING, none.stepIcon)
  }
}
