/*
 * Runs the whole app under Robolectric and reaches the address picker as a user would: sign in,
 * make a route with one stop, start MainActivity, navigate to edit stop for that stop, tap its
 * address field, then find the picker dialog and the fragment inside it. Typing and picking go
 * through the picker's own SearchViewModel. waitFor alternates sleeps with looper passes because
 * the search and geocoding finish on other threads. The test passes once the dialog is no longer
 * added after a pick.
 */
package com.veltavik.ui.search

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.startup.InitializationProvider
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import com.veltavik.ui.edit.EditStopBottomSheetFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import search2.SearchStep
import java.time.Duration

/**
 * The address picker opened from edit stop suggests addresses, from the local server, for what is
 * typed, and hands the one picked back.
 */
@RunWith(RobolectricTestRunner::class)
class AddressPickerTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Runs the main-looper work due within the next 100 ms of shadow time.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  @Test
  fun thePickerOpenedFromEditStopSuggestsAddressesAndHandsThePickedOneBack() {
    // Paused, so the Choreographer's frame callbacks only run as the shadow clock is advanced by
    // idle.
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // Not awaited; the idle after it runs the main-looper work that follows the sign-in.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("picker@example.com", "secret-pass")
    idle()
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    val address = GeocodedAddress("2 Park Row", "Leeds", null, "2 Park Row, Leeds", "GB", Point(53.79, -1.54))
    // runBlocking returns the created stop, whose id is handed to edit stop below.
    val stop = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Monday", true)
      component.createStopProvider.get()(CreateStop.Params(route.id, address, geocode = false)).getOrNull()!!
    }
    // On a device the manifest's androidx.startup provider starts the process lifecycle, which the
    // search screen waits on (it takes the route "when resumed"); Robolectric installs no provider.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
    // setup() takes the activity through create, start and resume before the test navigates.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    // Navigates from whichever fragment is primary in the nav host, passing the stop id as a
    // Parcelable under stopId.
    host.childFragmentManager.primaryNavigationFragment!!.findNavController()
      .navigate(R.id.edit_stop, Bundle().apply { putParcelable("stopId", stop.id) })
    // Two passes, so work posted during the first one also runs before the sheet is looked up.
    repeat(2) { idle() }
    // single() fails the test if edit stop is not shown, or is shown twice.
    val sheet = host.childFragmentManager.fragments.filterIsInstance<EditStopBottomSheetFragment>().single()
    sheet.requireView().findViewById<View>(R.id.edit_address)!!.performClick()
    repeat(2) { idle() }
    // The picker is a dialog fragment in the nav host's child manager, and its
    // AddressPickerFragment lives in the dialog's own child manager.
    val dialog = host.childFragmentManager.fragments.filterIsInstance<AddressPickerDialogFragment>().single()
    val picker = dialog.childFragmentManager.fragments.filterIsInstance<AddressPickerFragment>().single()
    // The screen's own view model, as its search bar types into it.
    val search = ViewModelProvider(picker)[SearchViewModel::class.java]

    search.onQueryChanged(TextFieldValue("Baker Street"))
    // waitFor also returns at its deadline, so the assertion below reports the step actually
    // reached, through its toString, when no results came.
    waitFor { search.currentState.step is SearchStep.QueryState.Results }
    val step = search.currentState.step
    assertTrue(step.toString(), step is SearchStep.QueryState.Results)
    // first throws if no suggestion's title contains the query.
    val suggestion = (step as SearchStep.QueryState.Results).suggestions.first { it.result.title.contains("Baker Street") }

    // Picking a suggestion geocodes it and hands the address back to edit stop, closing the picker.
    search.onPickedResult(suggestion.result)
    waitFor { !dialog.isAdded }
    // Repeats the wait's condition, because waitFor returns quietly once seven seconds have
    // passed.
    assertFalse(dialog.isAdded)
  }

  /** The search and geocoding run off the main thread, against the local server. */
  private fun waitFor(done: () -> Boolean) {
    // Seven seconds of wall time in all; each pass sleeps 50 ms and then idles 100 ms of looper
    // time, so results posted back to the main thread get delivered.
    val deadline = System.currentTimeMillis() + 7_000
    while (!done() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50)
      idle()
    }
  }
}
