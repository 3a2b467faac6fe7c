package navigation

import android.content.Intent
import android.net.Uri
import app.intents.IntentSource
import app.model.LanguageTag
import app.model.RouteDefaults
import app.settings.SettingsRepository
import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnitSystem
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.VehicleType
import com.veltavik.kit.entity.Point
import connection.ConnectionInfo
import connection.ConnectionMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Duration

/** Which app a stop's "navigate" opens, and what it is told about the stop. */
@RunWith(RobolectricTestRunner::class)
class NavigationIntentFactoryTest {

  private fun factory(app: NavigationApp, vehicle: VehicleType, installed: Set<String>) = NavigationIntentFactory(
    object : SettingsRepository {
      override fun getNavigationApp() = app
      override fun getVehicleType() = vehicle
      override fun getMapEngine(): LanguageTag = throw UnsupportedOperationException()
      override fun isAvoidTolls() = false
      override fun isSoundEnabled() = true
      override fun getRefreshInterval(): Duration = Duration.ofMinutes(1)
      override fun getAppTheme() = AppTheme.SYSTEM
      override fun getMapType(): MapType = throw UnsupportedOperationException()
      override fun get(): Settings = throw UnsupportedOperationException()
      override fun saveSettings(values: Settings) = Unit
      override fun getDistanceUnits(): DistanceUnitSystem = throw UnsupportedOperationException()
      override fun getRouteFilter(): RouteDefaults? = null
      override fun getRoadSide(): RoadSide = throw UnsupportedOperationException()
    },
    object : IntentSource {
      // Whether an app counts as installed is decided only by membership in the installed set.
      override fun isSupported(name: String) = name in installed
      override fun buildUri(name: String): Uri = Uri.parse("market://details?id=$name")
      override fun canHandle(intent: Intent) = false
      override fun getLabel() = ""
      override fun getDataString() = ""
      override fun getIconRes(): Int? = null
      override fun createIntent(): Intent? = null
      override fun resolveName(encodedName: String) = encodedName
      override fun createDefaultIntent() = Intent()
    },
    object : ConnectionMonitor {
      override fun observe(): Flow<ConnectionInfo> = emptyFlow()
      override val isConnected = true
    },
  )

  /**
   * Every stop sits at 51.5, -0.12, which the URI carries as "51.5,-0.12". Only the place id
   * varies between stops.
   */
  private fun stop(placeId: String?) =
    GeocodedAddress("1 Main St", "Springfield", placeId?.let { PlaceId(it) }, null, "US", Point(51.5, -0.12))

  private val everyApp = setOf("com.google.android.apps.maps", "com.waze")

  @Test
  fun aBikeAlwaysRidesWithGoogleMaps() {
    // WAZE is chosen and installed, yet the bike goes to Google Maps in bicycling mode. With no
    // place id, the destination is the coordinates.
    val intent = factory(NavigationApp.WAZE, VehicleType.BIKE, everyApp).createNavigationIntent(stop(null), true)
    assertEquals("com.google.android.apps.maps", intent.`package`)
    assertEquals("bicycling", intent.data!!.getQueryParameter("travelmode"))
    assertEquals("51.5,-0.12", intent.data!!.getQueryParameter("destination"))
  }

  @Test
  fun wazeGetsTheStopWhenInstalledAndItsStoreLinkWhenNot() {
    val installed = factory(NavigationApp.WAZE, VehicleType.CAR, everyApp).createNavigationIntent(stop(null), true)
    assertEquals("com.waze", installed.`package`)
    // Waze is given the coordinates as ll, together with navigate=yes.
    assertEquals("51.5,-0.12", installed.data!!.getQueryParameter("ll"))
    assertEquals("yes", installed.data!!.getQueryParameter("navigate"))

    val missing = factory(NavigationApp.WAZE, VehicleType.CAR, emptySet()).createNavigationIntent(stop(null), true)
    // With nothing installed, the intent names no package and carries the store link built from
    // Waze's package name.
    assertNull(missing.`package`)
    assertEquals(Uri.parse("market://details?id=com.waze"), missing.data)
  }

  @Test
  fun onlyGooglesOwnPlaceIdsAreSentToGoogle() {
    val google = factory(NavigationApp.GOOGLE, VehicleType.CAR, everyApp)
    val known = google.createNavigationIntent(stop("ChIJdd4hrwug2EcRmSrV3Vo6llI"), true).data!!
    assertEquals("ChIJdd4hrwug2EcRmSrV3Vo6llI", known.getQueryParameter("destination_place_id"))
    // Even with a place id, destination is the street and the city joined by ", ", not the
    // coordinates.
    assertEquals("1 Main St, Springfield", known.getQueryParameter("destination"))

    // An id of "E" followed by 60 x's is not passed on as destination_place_id, while the address
    // text still is.
    val local = google.createNavigationIntent(stop("E" + "x".repeat(60)), true).data!!
    assertNull(local.getQueryParameter("destination_place_id"))
    assertEquals("1 Main St, Springfield", local.getQueryParameter("destination"))
  }
}
