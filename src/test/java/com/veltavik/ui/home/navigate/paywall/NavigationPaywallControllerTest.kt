/*
 * Builds a real NavigationPaywallController from a real route snapshot and SubscriptionManager,
 * with fakes for the user, route, stops and billing. It records every paywall model emitted and
 * every analytics event sent to either sink. Each paywall() call makes a fresh graph in the shared
 * scope, starts collecting, signals the controller's actions flow and then waits, so one test may
 * call it more than once. Events gather across those calls until the scope is cancelled after the
 * test. A pinned clock keeps subscription expiry checks repeatable.
 */
package com.veltavik.ui.home.navigate.paywall

import analytics.AnalyticsEvent
import analytics.EventDispatcher
import analytics.MapKeyValueStore
import app.di2.UserInteractor
import app.dispatch.DispatcherProvider
import app.error.logging.LogBroadcaster
import app.factory.AddedOrderComparator
import app.factory.OptimizedOrderComparator
import app.factory.StopComparators
import app.model.Route
import app.model.User
import app.repository.RouteRepository
import app.repository.SettingsRepository
import app.repository.StopRepository
import app.result.ApiError
import billing.SubscriptionRepository
import billing.SubscriptionStore
import billing.model.SubscriptionListing
import com.github.michaelbull.result.Ok
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.billing.ReferralManager
import com.veltavik.billing.SubscriptionManager
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.UniversalSubscription
import com.veltavik.core.entity.UniversalSubscriptionState
import com.veltavik.domain.interactors.GetActiveRoute
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.UndoOptimization
import com.veltavik.domain.interactors.ValidateActiveRoute
import com.veltavik.domain.interactors.route
import com.veltavik.domain.interactors.stop
import com.veltavik.kit.analytics.tracking.EventTracking
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import offer.OfferResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.Period
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.Currency

/** The driving screen's paywall: a started route of more than ten stops is blocked unless paid. */
@RunWith(RobolectricTestRunner::class)
class NavigationPaywallControllerTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  /**
   * The clock is pinned to this instant, and the paid subscription expires one day after it.
   */
  private val now = Instant.parse("2026-01-05T10:00:00Z")
  /**
   * Synchronized because events are appended from Default-dispatcher threads while the test thread
   * reads them.
   */
  private val events = Collections.synchronizedList(mutableListOf<AnalyticsEvent>())
  private val scope = CoroutineScope(Dispatchers.Default)

  /**
   * Proxy whose every method throws UnsupportedOperationException naming itself, so a fake
   * delegating to it fails on any call it did not override.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /**
   * Makes an instance without running its constructor, through the JVM's Unsafe allocateInstance
   * found by reflection; every field keeps its default value.
   */
  private inline fun <reified T> untouched(): T {
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  /** The paywall models emitted for a started route of [stopCount] stops and the user's [subscription]. */
  private fun paywall(stopCount: Int, subscription: UniversalSubscription?): List<PaywallUiModel> {
    val user = User(
      uid = "u1", name = null, email = null, phone = null, imageUrl = null, activeTeam = null,
      activeRouteId = routeId, subscription = subscription,
      settings = Settings(null, null, null, null, null, null, null, null, null, null, null),
      firstInstallTime = null, externalId = null, memberId = null, referringUserId = null,
    )
    val settings = object : SettingsRepository by unused() {
      override fun observeSettings() = flowOf(user)
      override suspend fun fetchSettings(freshness: Freshness) = Result.Success(user)
    }
    // Only the started flag is set on the route; the rest keeps route()'s defaults.
    val started = route(routeId).copy(state = RouteState(started = true))
    // Both lookups answer the same started route for any id.
    val routes = object : RouteRepository by unused() {
      override fun observeRoute(routeId: RouteId) = flowOf(started)
      override suspend fun fetchRoute(routeId: RouteId, freshness: Freshness): Result<Route, ApiError> =
        Result.Success(started)
    }
    // Ids run from s1 to s{stopCount}, so every stop is distinct and pending; 11 gives s1 to s11,
    // one more than ten.
    val stops = (1..stopCount).map { stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(id = StopId("s$it", routeId)) }
    val stopRepository = object : StopRepository by unused() {
      override fun observeStops(routeId: RouteId) = flowOf(stops)
    }
    val dispatchers = object : DispatcherProvider by unused() {
      override fun defaultDispatcher() = Dispatchers.Default
    }
    val users = UserInteractor(scope, settings)
    val snapshot = GetActiveRouteSnapshot(
      scope, GetActiveRoute(scope, users, routes, LogBroadcaster(emptySet()), untouched<ValidateActiveRoute>()),
      stopRepository, StopComparators(AddedOrderComparator(), OptimizedOrderComparator()), dispatchers,
      untouched<UndoOptimization>(),
    )
    val billing = object : SubscriptionRepository {
      override suspend fun lookupPurchase(sku: String): OfferResult = OfferResult.Failed("not in the test")
      override suspend fun getLastTransaction() = Ok(null)
      override suspend fun lookupSubscription(sku: String) = SubscriptionListing(
        sku, "£10", Period.ofDays(14), Period.ofMonths(1), 10.0, Currency.getInstance("GBP"), true, null,
      )
    }
    // SubscriptionManager and SubscriptionStore judge expiry against this pinned instant rather
    // than wall time.
    val clock = Clock.fixed(now, ZoneOffset.UTC)
    // The dispatcher and the tracking sink both append to the same events list, so a count covers
    // an event sent through either.
    val tracker = object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) { events += event } }
    val manager = SubscriptionManager(
      MapKeyValueStore(), billing, SubscriptionStore(MapKeyValueStore(), clock), settings, tracker,
      ReferralManager(users), LogBroadcaster(emptySet()), clock,
    )
    val time = DateTimeFormatter.ofPattern("HH:mm")
    val formatters = UiFormatters(RuntimeEnvironment.getApplication(), time, time, time, unused<app.settings.SettingsRepository>())
    val tracking = object : EventTracking { override fun track(event: AnalyticsEvent) { events += event } }
    val controller = NavigationPaywallController(snapshot, users, manager, tracking, formatters)

    val models = Collections.synchronizedList(mutableListOf<PaywallUiModel>())
    // The collector lives in the shared scope until the @After method cancels it, so it keeps
    // appending after the helper returns.
    scope.launch { controller.observePaywall().collect { models += it } }
    // The driving screen asks for the subscription on resume
    controller.actions.tryEmit(Unit)
    // Waits up to five seconds for the first model. If none arrives, the helper returns an empty
    // list, and models.last() in the caller then throws.
    val end = System.currentTimeMillis() + 5_000
    while (models.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
    // Later snapshots (the stops after the loading one) arrive within the interactor's sampling
    Thread.sleep(300)
    // Returns a copy, so models emitted after the return do not change what the test inspects.
    return models.toList()
  }

  @After
  fun stop() = scope.cancel()

  @Test
  fun anUnpaidDriverOfMoreThanTenStopsIsBlockedOnce() {
    // Eleven stops with no subscription leave the newest model showing the paywall with its trial
    // banner. BlockedAccess is recorded exactly once, however many models were emitted.
    val models = paywall(11, subscription = null)
    assertTrue(models.last().shouldShow)
    assertTrue(models.last().showTrialBanner)
    assertEquals(1, events.count { it == DriverEvents.BlockedAccess })
  }

  @Test
  fun tenStopsOrAPaidSubscriptionAreNotBlocked() {
    // Ten stops is still allowed. With eleven, a paid subscription expiring after now keeps the
    // paywall hidden. The final check covers events from both runs, since they share one list.
    assertTrue(paywall(10, subscription = null).none { it.shouldShow })
    // Expiry is now plus 86,400 seconds, one day past the pinned clock.
    val paid = UniversalSubscription(now.plusSeconds(86_400), UniversalSubscriptionState.PAID, "token")
    assertTrue(paywall(11, paid).none { it.shouldShow })
    assertTrue(events.none { it == DriverEvents.BlockedAccess })
  }
}
