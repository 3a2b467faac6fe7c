/*
 * Starts the local API server, builds a Retrofit RoutingApi against its URL, and drives
 * CircuitInternalNavigationSessionManager with a fixed signed-in user and a clock moved by hand.
 * Whether the API knows a route follows that route's Firestore document under the user, so
 * creating and deleting the document changes what the server answers. The test checks that an
 * unknown route fails without keeping a session, that a session is then reused for the same route
 * after its document is gone, and that it lapses once six hours have passed.
 */
package com.veltavik.api.navigation

import app.auth.token.AuthToken
import app.error.logging.LogBroadcaster
import app.network.RoutingApi
import app.network.retrofit.ResultCallAdapterFactory
import app.result.NotFoundError
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.moshi.Moshi
import com.veltavik.auth.AuthManager
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import localapi.server.LocalServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** In-app navigation: the API gets a navigation session for the route, reused for six hours. */
class CircuitInternalNavigationSessionManagerTest {
  /**
   * getUid returns the same id used in the Firestore path below, which ties the manager's requests
   * to that user's routes.
   */
  private class SignedIn(private val uid: String) : AuthManager() {
    override fun getUser(): AuthToken? = null
    override fun getUid(): String = uid
    override fun isLoggedIn() = true
    override fun logout() {}
    override suspend fun refreshUserData() {}
    override fun observeAuthentication(): Flow<AuthToken?> = flowOf(null)
  }

  private class MovableClock(var now: Instant) : Clock() {
    override fun getZone(): ZoneId = ZoneOffset.UTC
    override fun withZone(zone: ZoneId?): Clock = this
    override fun instant(): Instant = now
  }

  @Test
  fun aSessionIsReusedForTheSameRouteUntilSixHoursHavePassed() = runBlocking {
    LocalServer.start()
    val api = Retrofit.Builder()
      .baseUrl(System.getProperty(LocalServer.API_URL)!!)
      .client(OkHttpClient())
      .addCallAdapterFactory(ResultCallAdapterFactory(LogBroadcaster(emptySet())))
      .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
      .build()
      .create(RoutingApi::class.java)
    val clock = MovableClock(Instant.parse("2026-03-02T08:00:00Z"))
    val sessions = CircuitInternalNavigationSessionManager(api, SignedIn("nav-driver"), clock)
    val route = FirebaseFirestore.getInstance().collection("users").document("nav-driver").collection("routes").document("monday")
    val id = RouteId("monday", RouteCollection.Default)

    // A route the API does not know fails after the retries, and no session is kept.
    assertTrue((sessions.fetchRoute(id) as Failure).error is NotFoundError)
    route.set(mapOf("title" to "Monday")).result
    assertTrue(sessions.fetchRoute(id) is Success)

    // Within the window the session is reused without asking the API again.
    route.delete().result
    // Five hours in, the document is deleted yet the fetch succeeds, so the answer must come from
    // the kept session rather than from the API.
    clock.now = clock.now + Duration.ofHours(5)
    assertTrue(sessions.fetchRoute(id) is Success)

    // At six hours the session has lapsed, and the new request fails because the document no
    // longer exists.
    clock.now = clock.now + Duration.ofHours(1)
    assertTrue(sessions.fetchRoute(id) is Failure)
  }
}
