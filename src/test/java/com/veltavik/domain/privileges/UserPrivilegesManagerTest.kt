/*
 * Checks UserPrivilegesManager.canDelete against a fixed list of stored routes by running the real
 * GetPagedRoutes and UserUtils over hand-made repositories. manager builds a fresh graph on each
 * call. Its settings repository always answers with one blank user, and its route repository
 * returns whatever result it was given. Every other repository member throws. The three assertions
 * then pin the outcome for three cases: another route present, the route alone, and a route
 * created by a dispatcher.
 */
package com.veltavik.domain.privileges

import app.di2.UserInteractor
import app.model.Route
import app.model.User
import app.repository.RouteRepository
import app.repository.SettingsRepository
import app.result.ApiError
import app.settings.SnapshotSource
import com.veltavik.auth.FireAuthManager
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteCreatedByRole
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Settings
import com.veltavik.domain.interactors.GetPagedRoutes
import com.veltavik.domain.interactors.route
import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class UserPrivilegesManagerTest {
  /**
   * Builds a JDK dynamic proxy for interface T whose every method throws
   * UnsupportedOperationException named after that method. Delegating with `by unused()` therefore
   * fails loudly if the tested path calls any member that was not overridden. Proxy only accepts
   * interfaces, so T must be one.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /** A collaborator that this path never calls, made without running its constructor. */
  private inline fun <reified T> untouched(): T {
    // Reads the JVM's Unsafe singleton through its private static field. Its allocateInstance
    // leaves every field of T at its default value.
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  /**
   * Every field but uid is null. The same instance is emitted by observeSettings and returned by
   * fetchSettings.
   */
  private val user = User(
    uid = "u1", name = null, email = null, phone = null, imageUrl = null, activeTeam = null,
    activeRouteId = null, subscription = null,
    settings = Settings(null, null, null, null, null, null, null, null, null, null, null),
    firstInstallTime = null, externalId = null, memberId = null, referringUserId = null,
  )

  private fun manager(stored: Result<List<Route>, ApiError>): UserPrivilegesManager {
    // Unconfined runs launched coroutines on the caller's thread up to their first suspension.
    // Work started by GetPagedRoutes or UserInteractor therefore proceeds inside the test's
    // runBlocking without a separate dispatcher.
    val scope = CoroutineScope(Dispatchers.Unconfined)
    val settings = object : SettingsRepository by unused() {
      override fun observeSettings() = flowOf(user)
      override suspend fun fetchSettings(freshness: Freshness): Result<User, ApiError> = Result.Success(user)
    }
    val routes = object : RouteRepository by unused() {
      // The same stored result comes back for any filter, agedOff or freshness.
      override suspend fun fetchRoutes(filter: RouteCollection, agedOff: Int, freshness: Freshness) = stored
    }
    val userUtils = UserUtils(settings, untouched<FireAuthManager>(), UserInteractor(scope, settings))
    return UserPrivilegesManager(GetPagedRoutes(scope, routes, userUtils), unused<SnapshotSource>())
  }

  /**
   * Both routes sit in RouteCollection.Default and differ only in their id.
   */
  private val first = route(RouteId("r1", RouteCollection.Default))
  private val second = route(RouteId("r2", RouteCollection.Default))

  @Test
  fun onlyOneOfSeveralOwnRoutesMayBeDeleted() = runBlocking {
    assertEquals(CanDeleteResult.Allowed, manager(Result.Success(listOf(first, second))).canDelete(first))
    assertEquals(CanDeleteResult.Denied.OnlyRoute, manager(Result.Success(listOf(first))).canDelete(first))
    // copy keeps r1's id, so the list still holds two routes. Only the creator role differs from
    // the first case, which was Allowed.
    val dispatched = first.copy(createdByRole = RouteCreatedByRole.DISPATCHER)
    assertEquals(CanDeleteResult.Denied.Cancelled, manager(Result.Success(listOf(dispatched, second))).canDelete(dispatched))
  }
}
