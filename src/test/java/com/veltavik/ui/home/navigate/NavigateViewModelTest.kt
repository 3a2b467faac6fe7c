/*
 * Builds a real NavigateViewModel on the real active-route, feature, subscription and paywall
 * interactors, backed by hand-written repository fakes. It then drives the stop list by replacing
 * the value of one shared state flow. Data flows from the fakes through UserInteractor and
 * GetActiveRoute into GetActiveRouteSnapshot, which both the view model and the paywall controller
 * read. Interactors run on Dispatchers.Default inside the test's own scope, while the view model
 * is handed Dispatchers.Main. Each check therefore polls and idles Robolectric's main looper, and
 * the scope is cancelled after the test so its collectors stop.
 */
package com.veltavik.ui.home.navigate

import abtest.ABTestConfig
import abtest.ABTestManager
import abtest.ABTestRegistry
import analytics.AnalyticsEvent
import analytics.EventDispatcher
import analytics.MapKeyValueStore
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import app.di2.TeamInteractor
import app.di2.UserInteractor
import app.di3.InAppNavigationOption
import app.dispatch.DispatcherProvider
import app.error.logging.LogBroadcaster
import app.factory.AddedOrderComparator
import app.factory.OptimizedOrderComparator
import app.factory.StopComparators
import app.model.ClientConfiguration
import app.model.Route
import app.model.Stop
import app.model.User
import app.repository.ProfileRepository
import app.repository.RouteRepository
import app.repository.SettingsRepository
import app.repository.StopRepository
import app.result.ApiError
import app.stop.detail.StopPropertiesFactory
import app.ui.text.ApplicationUiFormatters
import billing.SubscriptionRepository
import billing.SubscriptionStore
import billing.model.SubscriptionListing
import com.github.michaelbull.result.Ok
import com.veltavik.billing.ReferralManager
import com.veltavik.billing.SubscriptionManager
import com.veltavik.components.AppPredicate
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.GetActiveRoute
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.domain.interactors.UpdateLastKnownLocation
import com.veltavik.domain.interactors.route
import com.veltavik.domain.interactors.stop
import com.veltavik.kit.EventQueue
import com.veltavik.kit.analytics.tracking.EventTracking
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import com.veltavik.ui.home.navigate.paywall.NavigationPaywallController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import offer.OfferResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Clock
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import routes.StopStore
import java.lang.reflect.Proxy
import java.util.Currency

/** The driving screen's pages: a completed stop's details move on to the next stop, the last one back to the list. */
@RunWith(RobolectricTestRunner::class)
class NavigateViewModelTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  private val scope = CoroutineScope(Dispatchers.Default)
  /**
   * The route is marked started and optimized, and every waypoint built below is flagged
   * optimized, so the snapshot sees a running, optimized route.
   */
  private val route = route(routeId).copy(state = RouteState(started = true, optimization = OptimizationState.OPTIMIZED))
  /**
   * A state flow rather than a fixed flow, so the test can push a new stop list partway through.
   * Each assignment is a different list, so the state flow emits it instead of dropping it as
   * equal to the last.
   */
  private val stops = MutableStateFlow(listOf(waypoint("a"), waypoint("b")))

  /**
   * Gives each waypoint its own StopId in this route. The attempt defaults to pending, the state
   * the test later changes to succeeded or failed.
   */
  private fun waypoint(id: String, attempt: Attempt = Attempt.PENDING): Stop =
    stop(routeId, StopType.WAYPOINT, attempt).copy(id = StopId(id, routeId), optimized = true)

  /**
   * Proxy for an interface whose methods throw UnsupportedOperationException naming the method, so
   * any unplanned call fails the test. There are two exceptions: methods returning void, and any
   * method named startLocation, answer null, so such calls pass silently. Repository fakes below
   * delegate to it with `by` and override only what the path reads.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> if (m.returnType == Void.TYPE || m.name == "startLocation") null else throw UnsupportedOperationException(m.name) } as T

  /** A collaborator this path never calls: an interface answers nothing, a class is made without its constructor. */
  private inline fun <reified T> untouched(): T {
    if (T::class.java.isInterface) return unused()
    // Reaches the JVM's Unsafe singleton by reflection. Its allocateInstance makes an object whose
    // constructor never ran, so every field holds its default value.
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  /**
   * Wires the dependency graph by hand, in dependency order: user settings, UserInteractor,
   * GetActiveRoute, GetActiveRouteSnapshot, then the subscription manager, features, formatters
   * and paywall. The view model comes last; its many untouched() arguments are collaborators this
   * path does not reach.
   */
  private fun viewModel(): NavigateViewModel {
    val app = RuntimeEnvironment.getApplication()
    // One user whose active route is routeId, with no subscription; the eleven null settings leave
    // every setting unset.
    val user = User(
      uid = "u1", name = null, email = null, phone = null, imageUrl = null, activeTeam = null,
      activeRouteId = routeId, subscription = null,
      settings = Settings(null, null, null, null, null, null, null, null, null, null, null),
      firstInstallTime = null, externalId = null, memberId = null, referringUserId = null,
    )
    // Answers both the observed and the fetched settings with the same user, so both paths agree.
    val settings = object : SettingsRepository by unused() {
      override fun observeSettings() = flowOf(user)
      override suspend fun fetchSettings(freshness: Freshness) = Result.Success(user)
    }
    // Both observeRoute and fetchRoute return the same started route whatever id is asked for.
    val routes = object : RouteRepository by unused() {
      override fun observeRoute(routeId: RouteId) = flowOf(route)
      override suspend fun fetchRoute(routeId: RouteId, freshness: Freshness): Result<Route, ApiError> = Result.Success(route)
    }
    // Every route id gets the shared state flow, so each assignment to stops reaches the snapshot.
    val stopRepository = object : StopRepository by unused() {
      override fun observeStops(routeId: RouteId) = stops
    }
    val dispatchers = object : DispatcherProvider by unused() {
      override fun defaultDispatcher() = Dispatchers.Default
    }
    // This one UserInteractor is shared by the route lookup, features, referrals and paywall, so
    // they all see the same user.
    val users = UserInteractor(scope, settings)
    val activeRoute = GetActiveRoute(scope, users, routes, LogBroadcaster(emptySet()), untouched())
    val snapshot = GetActiveRouteSnapshot(
      scope, activeRoute, stopRepository, StopComparators(AddedOrderComparator(), OptimizedOrderComparator()),
      dispatchers, untouched(),
    )
    // Billing fake: purchase lookups fail, there is no last transaction, and every SKU comes back
    // as the same fixed listing.
    val billing = object : SubscriptionRepository {
      override suspend fun lookupPurchase(sku: String): OfferResult = OfferResult.Failed("not in the test")
      override suspend fun getLastTransaction() = Ok(null)
      override suspend fun lookupSubscription(sku: String) = SubscriptionListing(
        sku, "£10", Period.ofDays(14), Period.ofMonths(1), 10.0, Currency.getInstance("GBP"), true, null,
      )
    }
    // Both analytics sinks discard events; this test asserts on pages only.
    val tracker = object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) {} }
    val tracking = object : EventTracking { override fun track(event: AnalyticsEvent) {} }
    val clock = Clock.systemUTC()
    val manager = SubscriptionManager(
      MapKeyValueStore(), billing, SubscriptionStore(MapKeyValueStore(), clock), settings, tracker,
      ReferralManager(users), LogBroadcaster(emptySet()), clock,
    )
    val profiles = object : ProfileRepository {
      override fun observeProfile() = flowOf(ClientConfiguration())
      override suspend fun fetchProfile(freshness: Freshness) = ClientConfiguration()
    }
    // Feature flags come from an A/B registry holding only InAppNavigationOption, backed by its
    // own in-memory store.
    val features = GetFeatures(
      scope, TeamInteractor(scope, users, untouched()), ABTestRegistry(ABTestManager(MapKeyValueStore(), tracker, ABTestConfig()), listOf(InAppNavigationOption)),
      manager, profiles,
    )
    // One HH:mm formatter in the device zone fills all three time slots of both formatter sets.
    val time = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
    val appSettings = unused<app.settings.SettingsRepository>()
    val formatters = NavigateFormatters(
      ApplicationUiFormatters(app, time, time, time, appSettings),
      StopPropertiesFactory(StopStore(), untouched(), untouched()), StopStore(), StopChipFormatter(app),
    )
    val paywall = NavigationPaywallController(snapshot, users, manager, tracking, UiFormatters(app, time, time, time, appSettings))
    val predicate = AppPredicate(MapKeyValueStore(), appSettings, untouched(), untouched(), untouched(), manager, ReferralManager(users))
    // Standalone lifecycle owner whose registry is set to RESUMED before the view model receives
    // it, so the model starts from a resumed lifecycle without any activity.
    val owner = object : LifecycleOwner {
      val registry = LifecycleRegistry(this)
      override val lifecycle: Lifecycle get() = registry
    }
    owner.registry.currentState = Lifecycle.State.RESUMED
    // Dispatchers.Main here is Robolectric's main looper, which runs queued work only when idled.
    // Before the model is returned, one Unit is offered to undoRequested with tryEmit, which never
    // suspends.
    return NavigateViewModel(
      SavedStateHandle(), snapshot, features, EventQueue(), UpdateLastKnownLocation(routes, activeRoute, unused()),
      app, owner.registry, Dispatchers.Main, untouched(), untouched(), untouched(), untouched(), untouched(),
      untouched(), untouched(), untouched(), untouched(), untouched(), tracking, predicate, untouched(),
      untouched(), untouched(), untouched(), untouched(), formatters, untouched(), untouched(), untouched(), paywall, untouched(),
    ).also { it.undoRequested.tryEmit(Unit) }
  }

  /**
   * Polls for up to 20 seconds. Each round idles the main looper so work posted to
   * Dispatchers.Main runs, then sleeps 10 ms so Default-dispatcher coroutines can progress. The
   * final assertTrue turns a timeout into a failure instead of a hang.
   */
  private fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
    assertTrue(condition())
  }

  /**
   * Cancels the interactors' scope so collectors started during the test do not keep running after
   * it.
   */
  @After
  fun stop() = scope.cancel()

  @Test
  fun completingTheOpenStopMovesToTheNextStopThenBackToTheList() {
    val model = viewModel()
    // The model reaches the stop list once the first snapshot has flowed through.
    await { model.currentPage == NavigationPage.Stops }

    // openStop changes the page at once, so the result is checked without waiting.
    model.openStop(StopId("a", routeId))
    assertEquals(NavigationPage.StopDetails(StopId("a", routeId)), model.currentPage)

    // Marking a succeeded while its details are open moves the details on to b, the next stop
    // still pending.
    stops.value = listOf(waypoint("a", Attempt.SUCCEEDED), waypoint("b"))
    await { model.currentPage == NavigationPage.StopDetails(StopId("b", routeId)) }

    // With b failed no pending stop remains, so the page falls back to the list.
    stops.value = listOf(waypoint("a", Attempt.SUCCEEDED), waypoint("b", Attempt.FAILED))
    await { model.currentPage == NavigationPage.Stops }
  }
}
