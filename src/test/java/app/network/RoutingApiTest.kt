/*
 * Calls the routing API through Retrofit against the local server and checks the effect on
 * Firestore route documents. setUp starts the server and builds a client at the URL in the
 * app.api.url system property. ResultCallAdapterFactory turns each response into Success or
 * Failure. Each test writes a route and its stops, calls the API, and reads back arrival order,
 * state fields and errors from Firestore.
 */
package app.network

import app.error.logging.LogBroadcaster
import app.network.retrofit.ResultCallAdapterFactory
import app.result.NotFoundError
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.moshi.Moshi
import com.veltavik.api.requests.LocationsRequest
import com.veltavik.api.requests.NavigationSessionRequest
import com.veltavik.api.requests.OptimizeRequest
import com.veltavik.core.entity.OptimizeType
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Success
import kotlinx.coroutines.runBlocking
import localapi.server.LocalServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The routing API as the app calls it, answered by the local server that runs and tests start. */
class RoutingApiTest {
  private lateinit var api: RoutingApi
  private val firestore = FirebaseFirestore.getInstance()

  @Before
  fun setUp() {
    // Started before every test, ahead of building the client.
    LocalServer.start()
    // Built as RetrofitProvider builds the app's clients, with the Moshi converter its JSON needs.
    api = Retrofit.Builder()
      .baseUrl(System.getProperty("app.api.url")!!)
      .client(OkHttpClient())
      .addCallAdapterFactory(ResultCallAdapterFactory(LogBroadcaster(emptySet())))
      .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
      .build()
      .create(RoutingApi::class.java)
  }

  @Test
  fun optimisationOrdersTheStopsFromTheStartOrTheDriversPositionAndMarksTheRouteOptimised() = runBlocking {
    val route = firestore.collection("users").document("driver-1").collection("routes").document("optimise-me")
    route.set(mapOf("title" to "Tuesday")).result
    // Four stops on one street from west to east, added out of order.
    val longitudes = mapOf("c" to -0.10, "a" to -0.20, "d" to -0.05, "b" to -0.15)
    // addedTime follows the map's insertion order, so c, a, d and b get 1000 to 1003. That makes
    // the added order differ from the west-to-east order a, b, c, d.
    longitudes.entries.forEachIndexed { added, (id, longitude) ->
      route.collection("stops").document(id)
        .set(mapOf("type" to "stop", "latitude" to 51.5, "longitude" to longitude, "addedTime" to 1_000L + added)).result
    }
    // The start is at −0.25, west of every stop.
    route.collection("stops").document("start").set(mapOf("type" to "start", "latitude" to 51.5, "longitude" to -0.25)).result

    // Orders the stops by the arrivalTime the optimiser wrote; the start is filtered out by its
    // type.
    fun order() = route.collection("stops").get().result.documents
      .filter { it.getString("type") == "stop" }
      .sortedBy { it.getLong("arrivalTime") }
      .map { it.id }

    val fromStart = OptimizeRequest("driver-1", "consumer", OptimizeType.REORDER_FLEXIBLE, LocationsRequest())
    assertTrue(api.optimizeUserRoute("driver-1", "optimise-me", fromStart) is Success)
    // From the start at −0.25, the nearest stop is a at −0.20, then b, c and d going east.
    assertEquals(listOf("a", "b", "c", "d"), order())
    val state = route.get().result.get("state") as Map<*, *>
    assertEquals("optimized", state["optimization"])
    // amountOptimized counts the four stops but not the start.
    assertEquals(4L, (route.get().result.get("optimizationInfo") as Map<*, *>)["amountOptimized"])

    // The driver has done "a" and stands at the east end: the rest are ordered from there.
    route.collection("stops").document("a").update(mapOf("done" to true)).result
    // From −0.01 the nearest remaining stop is d at −0.05, then c and b. "a" is removed from the
    // result whatever arrival it still holds.
    val driver = LocationsRequest(current = LocationsRequest.Location(latitude = 51.5, longitude = -0.01))
    val remaining = OptimizeRequest("driver-1", "consumer", OptimizeType.REMAINING_STOPS, driver)
    assertTrue(api.optimizeUserRoute("driver-1", "optimise-me", remaining) is Success)
    assertEquals(listOf("d", "c", "b"), order() - "a")
  }

  @Test
  fun aStopWithoutCoordinatesFailsTheOptimisationAndAMissingRouteIsNotFound() = runBlocking {
    val route = firestore.collection("users").document("driver-2").collection("routes").document("broken")
    route.set(mapOf("title" to "Wednesday")).result
    route.collection("stops").document("somewhere").set(mapOf("type" to "stop", "latitude" to 51.5, "longitude" to -0.1)).result
    route.collection("stops").document("nowhere").set(mapOf("type" to "stop", "addressLineOne" to "Unknown")).result
    val request = OptimizeRequest("driver-2", "consumer", OptimizeType.REORDER_FLEXIBLE, LocationsRequest())

    // The call itself succeeds, and the failure is recorded on the route document instead.
    assertTrue(api.optimizeUserRoute("driver-2", "broken", request) is Success)
    val error = route.get().result.get("optimizationError") as Map<*, *>
    // The error names the stop that has no coordinates.
    assertEquals(mapOf("type" to "cannot_find_road", "stopId" to "nowhere"), error)
    assertTrue(((route.get().result.get("state") as Map<*, *>)["optimizationErroredAt"] as Long) > 0)

    val missing = api.optimizeUserRoute("driver-2", "no-such-route", request)
    // A route that does not exist fails both optimisation and navigation start with NotFoundError.
    // The route with the broken stop can still start a session.
    assertTrue((missing as Failure).error is NotFoundError)
    val session = api.startNavigationSession("driver-2", "no-such-route", NavigationSessionRequest("consumer"))
    assertTrue((session as Failure).error is NotFoundError)
    assertTrue(api.startNavigationSession("driver-2", "broken", NavigationSessionRequest("consumer")) is Success)
  }
}
