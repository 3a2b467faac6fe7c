/*
 * Builds a real EditRoutePaywallController around a real SubscriptionManager and UserInteractor.
 * It feeds formatPaywallModel an optimised route snapshot with a chosen number of waypoints. It
 * then checks the returned showPaywall flag and the analytics events the shared tracker collected.
 * The subscription state comes from manager.loadState(). One settings object backs both the user
 * interactor and the manager, so every collaborator sees the same user, who has no subscription.
 */
package com.veltavik.ui.home.editroute.paywall

import analytics.AnalyticsEvent
import analytics.EventDispatcher
import analytics.MapKeyValueStore
import app.billing.UnpaidSubscriptionRepository
import app.di2.UserInteractor
import app.error.logging.LogBroadcaster
import app.model.User
import app.repository.SettingsRepository
import app.route.RouteSnapshot
import app.ui.text.ApplicationUiFormatters
import billing.SubscriptionStore
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.billing.ReferralManager
import com.veltavik.billing.SubscriptionManager
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.route
import com.veltavik.domain.interactors.stop
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Proxy

/**
 * The planning screen's paywall for an account the billing stand-in knows unpaid: an optimised
 * route of more than ten stops is blocked, ten stops stay free.
 */
@RunWith(RobolectricTestRunner::class)
class EditRoutePaywallControllerTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  /**
   * The tracker fills this in paywall(). JUnit makes a new instance per test, so the list starts
   * empty and gathers events from both paywall calls of a test.
   */
  private val events = mutableListOf<AnalyticsEvent>()
  /**
   * Given to UserInteractor and cancelled in stop() after each test, so its coroutines end with
   * the test.
   */
  private val scope = CoroutineScope(Dispatchers.Default)

  /**
   * A dynamic proxy for interface T whose every method throws UnsupportedOperationException with
   * the method's name, so any unplanned call fails loudly; Proxy accepts only interfaces.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /**
   * Allocates a T through sun.misc.Unsafe without running a constructor, so its fields hold
   * default values; unlike unused(), this also works for classes.
   */
  private inline fun <reified T> untouched(): T {
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  private fun paywall(stopCount: Int): MapLayoutState = runBlocking {
    val user = User(
      uid = "u1", name = null, email = null, phone = null, imageUrl = null, activeTeam = null,
      activeRouteId = routeId, subscription = null,
      settings = Settings(null, null, null, null, null, null, null, null, null, null, null),
      firstInstallTime = null, externalId = null, memberId = null, referringUserId = null,
    )
    // Only these two methods answer, both with the same user; any other SettingsRepository call
    // reaches unused() and throws.
    val settings = object : SettingsRepository by unused() {
      override fun observeSettings() = flowOf(user)
      override suspend fun fetchSettings(freshness: Freshness) = Result.Success(user)
    }
    val clock = Clock.systemUTC()
    val tracker = object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) { events += event } }
    val users = UserInteractor(scope, settings)
    val manager = SubscriptionManager(
      MapKeyValueStore(), UnpaidSubscriptionRepository(), SubscriptionStore(MapKeyValueStore(), clock), settings,
      tracker, ReferralManager(users), LogBroadcaster(emptySet()), clock,
    )
    val time = DateTimeFormatter.ofPattern("HH:mm")
    val formatters = ApplicationUiFormatters(RuntimeEnvironment.getApplication(), time, time, time, unused())
    // The snapshot interactor is a bare allocation, because the snapshot is handed straight to
    // formatPaywallModel below.
    val controller = EditRoutePaywallController(untouched<GetActiveRouteSnapshot>(), users, manager, tracker, formatters)

    val optimized = route(routeId).copy(state = RouteState(optimization = OptimizationState.OPTIMIZED))
    // Each copy gets its own id on the same route: stopCount 3 gives s1, s2 and s3.
    val stops = (1..stopCount).map { stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(id = StopId("s$it", routeId)) }
    controller.formatPaywallModel(manager.loadState(), RouteSnapshot(optimized, Stops(routeId, stops), loading = false))
  }

  @After
  fun stop() = scope.cancel()

  @Test
  fun anUnpaidDriverIsBlockedPastTenStopsOfAnOptimisedRoute() {
    // Ten stops is the largest count that still passes, and it must dispatch no BlockedAccess.
    assertFalse(paywall(10).showPaywall)
    assertTrue(events.none { it == DriverEvents.BlockedAccess })

    val blocked = paywall(11)
    assertTrue(blocked.showPaywall)
    // Exactly one event is expected, from the eleven-stop call, since the list already held
    // whatever the ten-stop call dispatched.
    assertEquals(1, events.count { it == DriverEvents.BlockedAccess })
  }
}
