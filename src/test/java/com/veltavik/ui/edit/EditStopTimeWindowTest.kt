/*
 * Opens the edit-stop sheet in the running app, sets a time window through its two time pickers
 * and checks the stored stop after Done. The test signs up, stores a route with one stop,
 * navigates to edit stop and, for each row, clicks it, finds the newest picker in the sheet's
 * fragment tree and reports a time to it directly. The sheet's save is then read back through the
 * local repository.
 */
package com.veltavik.ui.edit

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.components.picker.CircuitTimePickerDialog
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.LocalTime
import java.time.Duration

/**
 * The edit-stop sheet's time-window rows open the time pickers; the window set there is the stop's
 * once the edit-stop sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class EditStopTimeWindowTest {

  /**
   * Signs out after the test, so any later sign-up starts with no current user.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Walks nested child fragment managers depth first, listing each picker before any found inside
   * it, so pickers opened from dialogs are found too.
   */
  private fun pickers(fragment: Fragment): List<CircuitTimePickerDialog> =
    fragment.childFragmentManager.fragments.flatMap { listOfNotNull(it as? CircuitTimePickerDialog) + pickers(it) }

  @Test
  fun theTimeWindowSetInThePickersIsSavedOnTheStop() {
    // Frames run only as the clock moves, so animations on screens behind the sheet cannot stall
    // idling.
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // Sets the device clock to 24-hour format before the sheet opens, so 17:00 is handed over as
    // hour 17 with no AM/PM choice.
    Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.System.TIME_12_24, "24")
    // Sign-up finishes asynchronously; the next idle lets it complete.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("windows@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    val address = GeocodedAddress("2 Park Row", "Leeds", null, "2 Park Row, Leeds", "GB", Point(53.79, -1.54))
    val (route, stop) = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Tuesday deliveries", true)
      // The route is kept for reading the stop back; geocode off stores the address and point as
      // given.
      route to component.createStopProvider.get()(CreateStop.Params(route.id, address, geocode = false)).getOrNull()!!
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    host.childFragmentManager.primaryNavigationFragment!!.findNavController()
      .navigate(R.id.edit_stop, Bundle().apply { putParcelable("stopId", stop.id) })
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // single() fails unless exactly one edit-stop sheet is attached.
    val sheet = host.childFragmentManager.fragments.filterIsInstance<EditStopBottomSheetFragment>().single()

    // Each time-window row opens the number-pad picker; the time set there is the stop's.
    for ((row, time) in listOf(R.id.city_input to (9 to 30), R.id.address_input to (17 to 0))) {
      // The first row sets the earliest time, 9:30, and the second the latest, 17:00.
      sheet.requireView().findViewById<View>(row)!!.performClick()
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      // last() takes the newest picker, since one opened earlier may still be attached; onTimeSet
      // is called with a null view, just as a confirmed pick would report the time.
      pickers(sheet).last().onTimeSet(null, time.first, time.second)
    }
    // Done saves the window; the longer idle lets the write finish before the read.
    sheet.requireView().findViewById<View>(R.id.done_button)!!.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    val saved = runBlocking { component.stopRepositoryProvider.get().fetchStops(route.id, Freshness.LOCAL) }
      .single { it.id == stop.id }
    // Both ends are compared together: 9:30 as earliest and 17:00 as latest.
    assertEquals(LocalTime.of(9, 30) to LocalTime.of(17, 0), saved.timeWindowEarliest to saved.timeWindowLatest)
  }
}
