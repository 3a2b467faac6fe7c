/*
 * Opens the edit-stop sheet in the running app for a newly stored stop and checks two ways it
 * writes back to the repository. openSheet signs up, makes a route with one stop, starts
 * MainActivity and navigates to edit stop with the stop's id. One test removes the stop. The other
 * edits the time at the stop, changes the stop's notes straight through the repository while the
 * sheet is open, and expects both to survive the sheet's save.
 */
package com.veltavik.ui.edit

import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.model.Stop
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.kit.ui.dialog.CircuitDialog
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The edit-stop sheet, opened from home for a stop of the route, removes that stop from the route
 * and keeps its edits when the stop changes elsewhere meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class EditStopSheetTest {

  /**
   * Signs out after each test, so the next sign-up starts with no current user.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Looked up on each use; it always comes from the test's single application.
   */
  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component

  /** Signs in, makes a route with one stop and opens the edit-stop sheet for it from home. */
  private fun openSheet(email: String): Pair<Stop, EditStopBottomSheetFragment> {
    // Frames run only as the clock moves: the planning screen behind home animates its loading
    // indicator for ever, which a frame-per-idle choreographer never finishes.
    ShadowChoreographer.setPaused(true)
    // The Facebook SDK is given its id and token before sdkInitialize runs.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // Sign-up is asynchronous; the idle that follows lets it finish before anything is stored for
    // the user.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val address = GeocodedAddress("2 Park Row", "Leeds", null, "2 Park Row, Leeds", "GB", Point(53.79, -1.54))
    val stop = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Tuesday deliveries", true)
      // geocode = false stores the given address and point as they are; getOrNull()!! fails the
      // test at once if the stop could not be made.
      component.createStopProvider.get()(CreateStop.Params(route.id, address, geocode = false)).getOrNull()!!
    }
    // setup() takes the activity through create, start and resume, so the nav host exists after
    // the idle.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    // The edit-stop destination reads its stop from the "stopId" argument.
    host.childFragmentManager.primaryNavigationFragment!!.findNavController()
      .navigate(R.id.edit_stop, Bundle().apply { putParcelable("stopId", stop.id) })
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // single() fails unless exactly one sheet is attached; the stop comes back too so tests can
    // read it again by id.
    return stop to host.childFragmentManager.fragments.filterIsInstance<EditStopBottomSheetFragment>().single()
  }

  @Test
  fun removeStopInTheSheetTakesTheStopOffTheRoute() {
    val (stop, sheet) = openSheet("editor@example.com")
    // The idle that follows lets the removal reach the repository.
    sheet.requireView().findViewById<android.view.View>(R.id.remove_stop)!!.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    val left = runBlocking { component.stopRepositoryProvider.get().fetchStops(stop.id.routeId, Freshness.LOCAL) }
    // Filtering by id rather than checking for an empty route gives a failure message that shows
    // the leftover stop.
    assertEquals(emptyList<Any>(), left.filter { it.id == stop.id })
  }

  @Test
  fun anEditInTheSheetOutlastsAChangeToTheStopMadeElsewhereWhileItIsOpen() {
    // A separate email keeps this test's user apart from the other test's.
    val (stop, sheet) = openSheet("edit-kept@example.com")
    val repository = component.stopRepositoryProvider.get()

    // The time at the stop, set through its dialog.
    sheet.requireView().findViewById<android.view.View>(R.id.phone_input)!!.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // The row's input dialog is the latest dialog shown.
    val dialog = ShadowDialog.getLatestDialog() as CircuitDialog
    // The entry "12" is read as minutes, as the final check expects twelve minutes.
    dialog.binding.inputText.setText("12")
    dialog.binding.primaryButton.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // Meanwhile the stop's note changes elsewhere, as a sync does, and the open sheet hears of it.
    runBlocking { repository.updateStop(repository.fetchStops(stop.id.routeId, Freshness.LOCAL).single { it.id == stop.id }.copy(notes = "Ring twice")) }
    // The idle lets the sheet receive the repository's change while it is still open.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // Done saves the sheet's edits; the longer idle after it gives the write time to finish.
    sheet.requireView().findViewById<android.view.View>(R.id.done_button)!!.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    val saved = runBlocking { repository.fetchStops(stop.id.routeId, Freshness.LOCAL) }.single { it.id == stop.id }
    // Both values are compared in one pair: the 12 minutes from the sheet and the note written
    // from outside must both be on the stored stop.
    assertEquals(org.threeten.bp.Duration.ofMinutes(12) to "Ring twice", saved.estimatedTimeAtStop to saved.notes)
  }
}
