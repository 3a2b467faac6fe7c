/*
 * Tests the route setup screen, MelmeVanFragment, through MainActivity under Robolectric. Each
 * test starts the activity signed out, then signs in, writes settings, makes a route, navigates to
 * the setup action and delivers an address as the address picker does: by setting a fragment
 * result under search_picker_result_key on the nav host's child manager, carrying an
 * AddressPickerResult built with the view model's session for the start or the end. waitFor then
 * alternates looper passes and sleeps while the view model works off the main thread. The first
 * test taps Done and reads the saved route back; the second recreates the activity before the
 * result arrives.
 */
package com.veltavik.ui.setup

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.StopType
import com.veltavik.kit.entity.Point
import com.veltavik.ui.MainActivity
import com.veltavik.ui.search.AddressPickerResult
import kotlinx.coroutines.runBlocking
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Route setup: the start picked in the address picker is applied to the active route when Done is
 * tapped, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class MelmeVanFragmentTest {

  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * The cast fails at once if nav_host is not a NavHostFragment.
   */
  private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

  private fun MainActivity.shown(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

  /** The view model geocodes and saves off the main thread: waits up to five seconds for [done]. */
  private fun waitFor(done: () -> Boolean) {
    // Fifty rounds of idle, check, then a 100 ms sleep, about five seconds in all; it returns
    // quietly on timeout, so callers assert afterwards.
    repeat(50) {
      shadowOf(Looper.getMainLooper()).idle()
      if (done()) return
      Thread.sleep(100)
    }
  }

  @Test
  fun thePickedStartIsAppliedToTheActiveRoute() {
    // Started signed out (home's planning screen is not needed here), then signed in.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("setup@example.com", "secret-pass")
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      // This is the route that getActiveRouteSnapshot reads back at the end of the test.
      app.component.createRouteProvider.get()("Tuesday deliveries", true)
    }
    shadowOf(Looper.getMainLooper()).idle()
    // Navigates from whichever fragment is primary at that point.
    activity.shown()!!.findNavController().navigate(R.id.action_setup)
    shadowOf(Looper.getMainLooper()).idle()
    val setup = activity.shown() as MelmeVanFragment
    val depot = GeocodedAddress("1 Depot Road", "Springfield", null, null, null, Point(52.1, 4.3))

    // What the address picker posts when the driver has picked the start.
    activity.navHost().childFragmentManager.setFragmentResult("search_picker_result_key", Bundle().apply {
      // The session is the one the view model gives for START, which is what makes the result
      // apply to the start; the second test uses END in the same way.
      putParcelable("result", AddressPickerResult(setup.viewModel.getPlaceLookupSession(StopType.START), depot))
    })
    val start = setup.requireView().requireViewById<android.widget.TextView>(R.id.route_setup_start_location)
    // Waits until the start field shows the picked first line, so Done is only tapped once the
    // view model has taken the address.
    waitFor { start.text.startsWith("1 Depot Road") }
    setup.requireView().requireViewById<View>(R.id.route_setup_done).performClick()

    waitFor { activity.shown() !is MelmeVanFragment }
    // The screen closing shows that Done finished; the assertion repeats the condition because
    // waitFor does not fail on timeout.
    assertTrue(activity.shown() !is MelmeVanFragment)
    val route = runBlocking { app.component.getActiveRouteSnapshotProvider.get().get(Freshness.LOCAL).getOrNull() }
    // The safe calls turn a missing route, start or address into null, which fails the comparison.
    assertEquals("1 Depot Road", route?.stopsOrDefault()?.start?.address?.line1)
  }

  @Test
  fun theEndPickedAfterTheScreenIsRecreatedIsShownAsTheEnd() {
    // The controller is kept rather than only the activity, because recreate below needs it.
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    shadowOf(Looper.getMainLooper()).idle()
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("setup-end@example.com", "secret-pass")
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      app.component.createRouteProvider.get()("Wednesday deliveries", true)
    }
    shadowOf(Looper.getMainLooper()).idle()
    controller.get().shown()!!.findNavController().navigate(R.id.action_setup)
    shadowOf(Looper.getMainLooper()).idle()
    (controller.get().shown() as MelmeVanFragment).requireView()
      .requireViewById<View>(R.id.route_setup_end_location).performClick()
    // Tapping the end field opens the address picker for the end before the activity is recreated.
    shadowOf(Looper.getMainLooper()).idle()

    // The device is turned while the address picker for the end is open.
    controller.recreate()
    shadowOf(Looper.getMainLooper()).idle()
    // After recreate the old activity is gone, so the activity, fragment and view model are all
    // looked up again from the controller.
    val activity = controller.get()
    val setup = activity.shown() as MelmeVanFragment
    val depot = GeocodedAddress("1 Depot Road", "Springfield", null, null, null, Point(52.1, 4.3))
    // Posted on the new nav host's child manager, as the picker would post it after recreation,
    // with the new view model's END session.
    activity.navHost().childFragmentManager.setFragmentResult("search_picker_result_key", Bundle().apply {
      putParcelable("result", AddressPickerResult(setup.viewModel.getPlaceLookupSession(StopType.END), depot))
    })
    val end = setup.requireView().requireViewById<android.widget.TextView>(R.id.route_setup_end_location)
    waitFor { end.text.startsWith("1 Depot Road") }
    assertTrue(end.text.startsWith("1 Depot Road"))
    // The start field must not show the address, so the result went to the end and not to the
    // start.
    assertFalse(setup.requireView().requireViewById<android.widget.TextView>(R.id.route_setup_start_location).text.startsWith("1 Depot Road"))
  }
}
