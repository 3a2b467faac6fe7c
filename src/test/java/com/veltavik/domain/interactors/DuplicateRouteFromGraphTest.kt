/*
 * Signs up a user through FirebaseAuth, then uses the component's providers to create a route, add
 * one stop and mark it SUCCEEDED. The route is then copied twice, with and without progress.
 */
package com.veltavik.domain.interactors

import android.os.Looper
import app.model.Delivery
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant

/** The drawer's duplicate: the copy keeps the stops' progress only when asked to. */
@RunWith(RobolectricTestRunner::class)
class DuplicateRouteFromGraphTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  @Test
  fun aCopyKeepsTheDeliveredStopOnlyWithProgress() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("duplicate@example.com", "secret-pass")
    // Idling the main looper lets the sign-up finish before the component's providers are used.
    shadowOf(Looper.getMainLooper()).idle()
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    val address = GeocodedAddress("7 Bridge Street", "York", null, "7 Bridge Street, York", "GB", Point(53.96, -1.08))
    runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Wednesday deliveries", true)
      // getOrNull()!! makes the test fail if CreateStop returns a failure.
      val stop = component.createStopProvider.get()(CreateStop.Params(route.id, address, geocode = false)).getOrNull()!!
      val stops = component.stopRepositoryProvider.get()
      stops.updateStop(stop.copy(delivery = Delivery(attempt = Attempt.SUCCEEDED)))

      // Stops are matched on their first address line, so any other stops the copied route holds
      // are left out, and only each stop's attempt is compared.
      suspend fun attempts(copy: app.model.Route) =
        stops.fetchStops(copy.id, Freshness.LOCAL).filter { it.address.line1() == "7 Bridge Street" }.map { it.delivery.attempt }
      val duplicate = component.duplicateRouteProvider.get()
      // Each copy gets Instant.now() as its start; only the last argument differs between the two
      // calls.
      assertEquals(listOf(Attempt.SUCCEEDED), attempts(duplicate(route.id, "With progress", Instant.now(), true)))
      assertEquals(listOf(Attempt.PENDING), attempts(duplicate(route.id, "Without progress", Instant.now(), false)))
    }
  }
}
