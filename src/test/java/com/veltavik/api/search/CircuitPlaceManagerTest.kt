/*
 * Searches for addresses and geocodes them through the place manager the app's graph builds,
 * answered by the local server. A lookup session is created for a stop type and passed to every
 * later call, so a search and the geocode of its suggestion share one session. Typed text geocodes
 * directly, and blank or unknown text must fail, the unknown case with NotFoundError.
 */
package com.veltavik.api.search

import app.result.NotFoundError
import com.facebook.FacebookSdk
import com.veltavik.CircuitApp
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Address search and geocoding as the app does them: the place manager that the app's graph builds,
 * over the routing API that its Retrofit client points at the local server started with the app.
 */
@RunWith(RobolectricTestRunner::class)
class CircuitPlaceManagerTest {

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }
  /**
   * The lookup is lazy so that the application and its graph are first reached inside a test,
   * after the Facebook setup has run, rather than while the test instance is being constructed.
   */
  private val places by lazy {
    (RuntimeEnvironment.getApplication() as CircuitApp)
      .component.geocodingServiceProvider.get() as CircuitPlaceManager
  }
  /**
   * An empty stop list for RouteId.EMPTY, so no existing stops affect the results.
   */
  private val noStops = Stops(RouteId.EMPTY)

  @Test
  fun aSearchSuggestionGeocodesToItsAddressAndPoint() = runBlocking {
    val session = places.createLookupSession(StopType.WAYPOINT)
    // The three null arguments leave those options unset; only the query, the stops and the
    // session are supplied.
    val results = places.getSearchResults("Baker Street", noStops, null, session, null)
    // The first suggestion is used, and its title must contain the query text.
    val suggestion = (results as Success).value.suggestions.first()
    assertTrue(suggestion.title, suggestion.title.contains("Baker Street"))

    // Geocoding the chosen suggestion in the same session yields the full address line and its
    // point.
    val address = (places.geocodeLocation(suggestion, session) as Success).value
    assertEquals("221B Baker Street", address.addressLineOne)
    // Coordinates are compared within 1e-5 degrees.
    assertEquals(51.52377, address.point.latitude, 1e-5)
  }

  @Test
  fun typedTextGeocodesOnlyWhenItIsAValidQueryThatTheBookKnows() = runBlocking {
    val session = places.createLookupSession(StopType.START)
    val downing = places.geocodeText("10 Downing Street", noStops, session)
    assertEquals(-0.12770, (downing as Success).value.point.longitude, 1e-5)
    // Text that is only whitespace fails, and any error type is accepted.
    assertTrue(places.geocodeText("  ", noStops, session) is Failure)
    val unknown = places.geocodeText("Nowhere Lane 999", noStops, session)
    // Text the server does not know fails specifically with NotFoundError.
    assertTrue(unknown.toString(), unknown is Failure && unknown.error is NotFoundError)
  }
}
