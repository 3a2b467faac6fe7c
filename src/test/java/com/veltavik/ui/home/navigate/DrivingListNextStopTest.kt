/*
 * Formats every waypoint of a four-stop route through NavigateFormatters.formatNavigableStop and
 * collects the rows flagged isNextStop. It checks that exactly one row is flagged while the route
 * is started and none once the route is completed. The formatters are built from real
 * ApplicationUiFormatters, StopPropertiesFactory, StopStore and StopChipFormatter, plus a settings
 * proxy that throws on any call.
 */
package com.veltavik.ui.home.navigate

import app.model.Route
import app.model.Stop
import app.settings.SettingsRepository
import app.stop.detail.StopPropertiesFactory
import app.ui.text.ApplicationUiFormatters
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.route
import com.veltavik.domain.interactors.stop
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.format.DateTimeFormatter
import routes.StopStore
import java.lang.reflect.Proxy

/** The driving list marks one row as the next stop (the one Stops.nextStop picks), with its tint and all its properties, while the route is open. */
@RunWith(RobolectricTestRunner::class)
class DrivingListNextStopTest {
  private val routeId = RouteId("r1", RouteCollection.Default)

  /**
   * Creates a T through sun.misc.Unsafe without running its constructor; StopPropertiesFactory
   * receives two of these.
   */
  private inline fun <reified T> untouched(): T {
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  private val formatters = run {
    val time = DateTimeFormatter.ofPattern("HH:mm").withZone(org.threeten.bp.ZoneId.systemDefault())
    // Any call on this repository throws UnsupportedOperationException naming the method.
    val settings = Proxy.newProxyInstance(
      SettingsRepository::class.java.classLoader, arrayOf(SettingsRepository::class.java),
    ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as SettingsRepository
    val app = RuntimeEnvironment.getApplication()
    NavigateFormatters(
      ApplicationUiFormatters(app, time, time, time, settings),
      StopPropertiesFactory(StopStore(), untouched(), untouched()), StopStore(), StopChipFormatter(app),
    )
  }

  /**
   * Marks the stop optimized and gives it a readable id, which nextStops reports back.
   */
  private fun waypoint(id: String, attempt: Attempt = Attempt.PENDING): Stop =
    stop(routeId, StopType.WAYPOINT, attempt).copy(id = StopId(id, routeId), optimized = true)

  /**
   * Returns the ids of the rows flagged as the next stop, in waypoint order; the cast assumes
   * those rows are keyed by StopListKey.Id and throws otherwise.
   */
  private fun nextStops(route: Route, stops: Stops): List<String> =
    stops.waypoints.map { formatters.formatNavigableStop(it, route, stops, false) }
      .filter { it.isNextStop }
      .map { (it.key as StopListKey.Id).stopId.id }

  @Test
  fun onlyTheNextStopsRowIsMarkedAndNoneOnceTheRouteIsCompleted() {
    val stops = Stops(routeId, listOf(
      stop(routeId, StopType.START, Attempt.PENDING),
      waypoint("delivered", Attempt.SUCCEEDED),
      waypoint("pending"),
      waypoint("later"),
    ))
    val optimized = route(routeId).copy(state = RouteState(started = true, optimization = OptimizationState.OPTIMIZED))
    // The delivered waypoint is passed over, and of the two pending ones only the first
    // ("pending") is flagged, not "later".
    assertEquals(listOf("pending"), nextStops(optimized, stops))
    val next = formatters.formatNavigableStop(stops.find(StopId("pending", routeId))!!, optimized, stops, false)
    assertEquals(StopListItem.NEXT_TINT, next.timeLabelTint)
    // The next stop's row shows every property, with no cap.
    assertEquals(Int.MAX_VALUE, next.maxProperties)

    val completed = optimized.copy(state = optimized.state.copy(completed = true))
    // Same stops, with only the route's state changed to completed: no row is flagged.
    assertEquals(emptyList<String>(), nextStops(completed, stops))
  }
}
