/*
 * Builds a real LoadVehicleViewModel over a route snapshot and the real update interactors, with
 * fakes that serve two pending stops and record every stop written back. The tests then tap stops
 * and save a place in the vehicle. Writes travel from the view model through
 * UpdateStopsAndResetRoute and UpdateRoute into the fake StopRepository, which appends each stop
 * to saved, while analytics go to events. Interactors run on Dispatchers.Default in the test
 * scope, so checks poll while idling Robolectric's main looper, and the scope is cancelled after
 * each test.
 */
package com.veltavik.ui.loading

import analytics.AnalyticsEvent
import analytics.EventDispatcher
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import app.di2.UserInteractor
import app.dispatch.DispatcherProvider
import app.error.logging.LogBroadcaster
import app.factory.AddedOrderComparator
import app.factory.OptimizedOrderComparator
import app.factory.StopComparators
import app.links.AutoOpenPreferences
import app.model.Route
import app.model.Stop
import app.model.User
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.RouteRepository
import app.repository.SettingsRepository
import app.repository.StopRepository
import app.result.ApiError
import app.stop.detail.StopPropertiesFactory
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.GetActiveRoute
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.UndoOptimization
import com.veltavik.domain.interactors.UpdateRoute
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute
import com.veltavik.domain.interactors.ValidateActiveRoute
import com.veltavik.domain.interactors.route
import com.veltavik.domain.interactors.stop
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import lifecycle.ForegroundLifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.StopStore
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LoadVehicleViewModelTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  private val first = stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(id = StopId("a", routeId))
  private val second = stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(id = StopId("b", routeId))
  /**
   * Every stop handed to updateStop, in call order, so the tests can see exactly which stops were
   * written.
   */
  private val saved = mutableListOf<Stop>()
  private val events = mutableListOf<AnalyticsEvent>()
  private val scope = CoroutineScope(Dispatchers.Default)

  /**
   * Proxy whose methods all throw UnsupportedOperationException naming the method, so a fake
   * delegating to it fails on any call it did not override.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /** A collaborator that this path never calls, made without running its constructor. */
  private inline fun <reified T> untouched(): T {
    // Reaches the JVM's Unsafe singleton by reflection; allocateInstance leaves every field at its
    // default value.
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  /**
   * Wires the graph by hand. Settings feed UserInteractor, GetActiveRoute and
   * GetActiveRouteSnapshot for reading. One UpdateRoute is shared by UndoOptimization and
   * UpdateStopsAndResetRoute for writing. A resumed lifecycle and the view model come last.
   */
  private fun viewModel(): LoadVehicleViewModel {
    val user = User(
      uid = "u1", name = null, email = null, phone = null, imageUrl = null, activeTeam = null,
      activeRouteId = routeId, subscription = null,
      settings = Settings(null, null, null, null, null, null, null, null, null, null, null),
      firstInstallTime = null, externalId = null, memberId = null, referringUserId = null,
    )
    val settings = object : SettingsRepository by unused() {
      override fun observeSettings() = flowOf(user)
    }
    // Serves route(routeId) unchanged and accepts route updates without storing them.
    val routes = object : RouteRepository by unused() {
      override fun observeRoute(routeId: RouteId) = flowOf(route(routeId))
      override suspend fun fetchRoute(routeId: RouteId, freshness: Freshness): Result<Route, ApiError> =
        Result.Success(route(routeId))
      override suspend fun updateRoute(route: Route, action: EditStopAction?) {}
    }
    // fetchStop resolves only a and b; any other id makes first throw NoSuchElementException.
    // updateStop records the stop in saved instead of persisting it.
    val stops = object : StopRepository by unused() {
      override fun observeStops(routeId: RouteId) = flowOf(listOf(first, second))
      override suspend fun fetchStop(stopId: StopId, freshness: Freshness) =
        Result.Success(listOf(first, second).first { it.id == stopId })
      override suspend fun updateStop(stop: Stop, editStopAction: EditStopAction?) { saved += stop }
    }
    // Edit host that always reports the same action and whose await returns at once, so nothing
    // waiting on it suspends.
    val host = object : EditStopHost {
      private val action = object : EditStopAction {}
      override fun dispatch(action: EditStopAction) {}
      override fun currentAction() = action
      override suspend fun await() {}
    }
    val dispatchers = object : DispatcherProvider by unused() {
      override fun defaultDispatcher() = Dispatchers.Default
    }
    val updateRoute = UpdateRoute(routes, host, stops)
    val snapshot = GetActiveRouteSnapshot(
      scope, GetActiveRoute(scope, UserInteractor(scope, settings), routes, LogBroadcaster(emptySet()), untouched<ValidateActiveRoute>()),
      stops, StopComparators(AddedOrderComparator(), OptimizedOrderComparator()), dispatchers,
      UndoOptimization(updateRoute, unused()),
    )
    // The registry is set to RESUMED and wrapped as a ForegroundLifecycle that always reports
    // started.
    val owner = object : LifecycleOwner {
      val registry = LifecycleRegistry(this)
      override val lifecycle: Lifecycle get() = registry
    }
    owner.registry.currentState = Lifecycle.State.RESUMED
    val foreground = object : ForegroundLifecycle {
      override fun getLifecycle(): Lifecycle = owner.registry
      override fun isStarted() = true
    }
    val tracker = object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) { events += event } }
    return LoadVehicleViewModel(
      SavedStateHandle(), snapshot, foreground, UpdateStopsAndResetRoute(stops, updateRoute, host),
      AutoOpenPreferences(unused()), tracker, StopPropertiesFactory(StopStore(), untouched(), untouched()),
      StopChipFormatter(RuntimeEnvironment.getApplication()),
    )
  }

  /**
   * Polls up to five seconds, idling the main looper each round so posted work runs, then asserts
   * so that a timeout fails the test.
   */
  private fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    while (!condition() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
    assertTrue(condition())
  }

  @After
  fun stop() = scope.cancel()

  @Test
  fun theSelectedStopAloneIsSavedWithThePickedPlace() {
    val model = viewModel()
    // The model must hold both stops before the taps below refer to them.
    await { model.currentState.items.size == 2 }

    // Tapping one stop selects it alone and shows the place toggles; the selection flags follow
    // list order, a then b.
    model.tappedStop(first.id)
    assertTrue(model.currentState.showToggles)
    assertEquals(listOf(true, false), model.currentState.items.map { it.selected })

    val place = PlaceInVehicle(PlaceInVehicle.X.LEFT, PlaceInVehicle.Y.BACK, PlaceInVehicle.Z.FLOOR)
    model.changedPlaceInVehicle(place)
    // Saving completes asynchronously, so the test waits until the fake has recorded a stop.
    model.tappedSave()
    await { saved.isNotEmpty() }

    // Only the selected stop is written, carrying the chosen left, back, floor place, and the
    // change is reported as a PlaceInVehicleUpdated event.
    assertEquals(listOf(first.id), saved.map { it.id })
    assertEquals(place, saved.single().placeInVehicle)
    assertTrue(events.any { it is DriverEvents.PlaceInVehicleUpdated })
  }

  @Test
  fun aSecondTapDeselectsAndHidesThePlaceSheet() {
    val model = viewModel()
    await { model.currentState.items.size == 2 }

    // A second tap on the same stop toggles it off, leaving nothing selected, so the toggles hide
    // again.
    model.tappedStop(second.id)
    model.tappedStop(second.id)

    assertEquals(0, model.currentState.selectedCount)
    assertEquals(false, model.currentState.showToggles)
  }
}
