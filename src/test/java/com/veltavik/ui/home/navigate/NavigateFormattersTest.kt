/*
 * Checks NavigateFormatters.formatEta on one waypoint arriving at a fixed instant, varying only
 * its time window. The expected ETA string uses the same HH:mm pattern and zone as the formatters,
 * so the assertions hold in any host time zone. The window bounds are derived from the arrival's
 * local time in that zone.
 */
package com.veltavik.ui.home.navigate

import app.model.Delivery
import app.model.Route
import app.model.Stop
import app.model.StopInternalNavigationInfo
import app.settings.SettingsRepository
import app.ui.text.ApplicationUiFormatters
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.RouteCreatedByRole
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.RouteVisibility
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.entity.Point
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import routes.StopStore
import java.lang.reflect.Proxy

/** The driving list's arrival label: the ETA, with an early/late note only past one minute. */
@RunWith(RobolectricTestRunner::class)
class NavigateFormattersTest {
  private val zone = ZoneId.systemDefault()
  private val arrival = Instant.parse("2026-01-05T10:00:00Z")
  /**
   * The arrival's wall-clock time in the system zone, which is the frame the stop's LocalTime
   * window bounds are compared in; in UTC it is 10:00.
   */
  private val local = arrival.atZone(zone).toLocalTime()

  private val formatters = run {
    val time = DateTimeFormatter.ofPattern("HH:mm").withZone(zone)
    val settings = Proxy.newProxyInstance(
      SettingsRepository::class.java.classLoader, arrayOf(SettingsRepository::class.java),
    ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as SettingsRepository
    NavigateFormatters(
      ApplicationUiFormatters(RuntimeEnvironment.getApplication(), time, time, time, settings),
      untouched(), StopStore(zone), untouched(),
    )
  }

  /** A collaborator that formatEta never calls, made without running its constructor. */
  private inline fun <reified T> untouched(): T {
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  private val route = Route(
    RouteId.EMPTY, "", RouteState(), Instant.EPOCH, false, null, false, null, false, null, null, null, null,
    1, null, null, RouteVisibility.PRIVATE, null, 0, RouteCreatedByRole.DRIVER,
  )

  /**
   * A waypoint arriving at the fixed instant, with an optional earliest and latest bound; every
   * other field is null, false, zero or the epoch.
   */
  private fun stop(earliest: LocalTime? = null, latest: LocalTime? = null) = Stop(
    id = StopId.EMPTY,
    address = GeocodedAddress("1 High St", "Town", null, null, null, Point(0.0, 0.0)),
    type = StopType.WAYPOINT, delivery = Delivery(),
    estimatedTimeAtStop = null, actualTimeAtStop = null, distanceFromPreviousStop = null,
    travelTimeFromPreviousStop = null, timeWindowEarliest = earliest, timeWindowLatest = latest,
    arrivalTime = arrival, departureTime = null, tracked = false, optimized = true,
    nextStopArrivalTime = null, nextStopChosenTime = null, addedTime = Instant.EPOCH,
    skippedReason = null, previouslyDone = false, packageCount = null, placeInVehicle = null,
    lastEdited = Instant.EPOCH, optimizedAt = null, optimizationFlags = null,
    internalNavigationInfo = StopInternalNavigationInfo(null, null),
  )

  @Test
  fun etaNotesEarlyOrLateArrivalsOnlyBeyondOneMinute() {
    val eta = DateTimeFormatter.ofPattern("HH:mm").withZone(zone).format(arrival)
    assertEquals(eta, formatters.formatEta(route, null, stop()))
    // A latest bound 50 seconds before arrival (09:59:10 for a 10:00 arrival) is under one minute
    // late, so no note is added.
    assertEquals(eta, formatters.formatEta(route, null, stop(latest = local.minusSeconds(50))))
    // A latest bound of 09:50 for a 10:00 arrival is ten minutes past the window and is reported
    // as late.
    assertEquals("$eta (10 mins late)", formatters.formatEta(route, null, stop(latest = local.minusMinutes(10))))
    // An earliest bound of 10:05 means arriving five minutes before the window opens, which is
    // reported as early.
    assertEquals("$eta (5 mins early)", formatters.formatEta(route, null, stop(earliest = local.plusMinutes(5))))
  }
}
