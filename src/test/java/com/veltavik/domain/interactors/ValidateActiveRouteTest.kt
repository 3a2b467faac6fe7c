/*
 * Runs ValidateActiveRoute for a user with no active route and no stored routes, with
 * GetPagedRoutes, RouteUpdater and a real CreateRoute beneath it. The route repository fake
 * reports an empty list and records each creation made through its updateStop overload.
 * Collaborators this path does not need are either throwing proxies or instances allocated without
 * their constructors. The test expects a Success and exactly one creation, in the default
 * collection, titled My first route.
 */
package com.veltavik.domain.interactors

import analytics.AnalyticsEvent
import analytics.EventDispatcher
import app.config.DateRanges
import app.di2.RouteUpdater
import app.di2.UserDataHolder
import app.di2.UserInteractor
import app.model.Route
import app.model.RouteDefaults
import app.model.User
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.AccountRepository
import app.repository.RouteRepository
import app.repository.SettingsRepository
import app.result.ApiError
import com.veltavik.auth.FireAuthManager
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Settings
import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Instant
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ValidateActiveRouteTest {
  /**
   * Each route creation, recorded as the collection it was made in and the string passed as
   * routeId. The fake also uses that string as the new route's title.
   */
  private val created = mutableListOf<Pair<RouteCollection, String>>()

  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /** A collaborator that this path never calls, made without running its constructor. */
  private inline fun <reified T> untouched(): T {
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  private val user = User(
    uid = "u1", name = null, email = null, phone = null, imageUrl = null, activeTeam = null,
    activeRouteId = null, subscription = null,
    settings = Settings(null, null, null, null, null, null, null, null, null, null, null),
    firstInstallTime = null, externalId = null, memberId = null, referringUserId = null,
  )

  @Test
  fun aUserWithoutRoutesGetsAFirstRouteCreated() {
    // Unconfined runs coroutines launched in this scope immediately on the calling thread, up to
    // their first suspension.
    val scope = CoroutineScope(Dispatchers.Unconfined)
    val settings = object : SettingsRepository by unused() {
      override fun observeSettings() = flowOf(user)
      override suspend fun fetchSettings(freshness: Freshness): Result<User, ApiError> = Result.Success(user)
    }
    val routes = object : RouteRepository by unused() {
      // An empty route list, which is the case in which a first route gets created.
      override suspend fun fetchRoutes(filter: RouteCollection, agedOff: Int, freshness: Freshness) =
        Result.Success(emptyList<Route>())
      // This overload performs the creation. It records the collection and the routeId string,
      // then answers with a route whose id is new in that collection and whose title is that
      // string.
      override suspend fun updateStop(
        filter: RouteCollection, routeId: String, routeDefaults: RouteDefaults, oldInterval: Int,
        newInterval: Int, priority: Instant, editStopAction: EditStopAction?,
      ): Route {
        created += filter to routeId
        return route(RouteId("new", filter)).copy(title = routeId)
      }
      override suspend fun archiveRoute(routeId: RouteId, editStopAction: EditStopAction?) {}
    }
    val host = object : EditStopHost {
      private val action = object : EditStopAction {}
      override fun dispatch(action: EditStopAction) {}
      override fun currentAction() = action
      override suspend fun await() {}
    }
    val getUser = UserInteractor(scope, settings)
    // FireAuthManager is allocated without its constructor, so UserUtils must not use its state on
    // this path.
    val userUtils = UserUtils(settings, untouched<FireAuthManager>(), getUser)
    // This is the settings repository from app.settings, not the one from app.repository.
    // getRouteFilter answers null, so no stored route defaults are offered.
    val noDefaults = object : app.settings.SettingsRepository by unused() {
      override fun getRouteFilter(): RouteDefaults? = null
    }
    val events = object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) {} }
    // CreateStop and UpdateSettings are allocated without constructors, and events drops every
    // event, so creating the route must not rely on them.
    val createRoute = CreateRoute(
      RouteUpdater(routes), UserDataHolder(getUser, object : AccountRepository {}), routes, host, noDefaults,
      untouched<CreateStop>(), untouched<UpdateSettings>(), userUtils, DateRanges(), events,
    )
    val validate = ValidateActiveRoute(
      getUser, GetPagedRoutes(scope, routes, userUtils), RouteUpdater(routes), createRoute, routes,
      RuntimeEnvironment.getApplication(),
    )

    val result = runBlocking { validate() }

    assertTrue(result is Result.Success)
    assertEquals(listOf(RouteCollection.Default to "My first route"), created)
  }
}
