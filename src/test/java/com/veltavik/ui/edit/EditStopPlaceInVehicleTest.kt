/*
 * Runs the real app to the edit-stop sheet and checks that a place picked in the place-in-vehicle
 * dialog is saved on the stop. The test signs up, stores a route with one stop, navigates to edit
 * stop, clicks the row and drives the dialog's Compose content through its semantics tree. Nodes
 * are fetched again after every idle, because each tap recomposes the dialog. The stop is then
 * read back from the local repository.
 */
package com.veltavik.ui.edit

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.ui.dialogs.placeinvehicle.PlaceInVehicleDialog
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

/** The edit-stop sheet's place-in-vehicle row opens the place picker; the place chosen there is saved on the stop. */
@RunWith(RobolectricTestRunner::class)
class EditStopPlaceInVehicleTest {

  /**
   * Signs out after the test so the next test's sign-up starts with no current user.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Depth-first search of a view tree for its first Compose root, or null if the tree holds none.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /**
   * Joins a node's text parts with the default ", " separator, so a node merging two texts reads
   * as "A, B" and never equals a single label.
   */
  private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

  @Test
  fun thePlaceChosenFromTheRowIsSavedOnTheStop() {
    // Frames run only as the looper clock moves, so screens animating behind the sheet cannot
    // stall idling.
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("place-picker@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    val address = GeocodedAddress("2 Park Row", "Leeds", null, "2 Park Row, Leeds", "GB", Point(53.79, -1.54))
    // The route is kept as well as the stop, since the check reads the stop back through its
    // route.
    val (route, stop) = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Tuesday deliveries", true)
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

    sheet.requireView().findViewById<View>(R.id.place_in_vehicle_view)!!.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // The row opens a plain dialog, not a fragment, so it is found as the latest dialog shown.
    val dialog = ShadowDialog.getLatestDialog() as PlaceInVehicleDialog
    // Idles first and then reads the merged semantics, so every lookup sees the composition left
    // by the previous tap.
    val nodes = {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      root(dialog.window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }
    // Order matters: "Front" picks the row in the dialog, then "Done" confirms it, and the save
    // must follow.
    for (key in listOf("Front", "Done")) {
      nodes().first { SemanticsActions.OnClick in it.config && it.text() == key }
        .config[SemanticsActions.OnClick].action!!.invoke()
    }
    // A longer idle gives the save time to reach the repository before the stop is read back.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    val saved = runBlocking { component.stopRepositoryProvider.get().fetchStops(route.id, Freshness.LOCAL) }
      .single { it.id == stop.id }
    // Only the row is checked; FRONT is what tapping "Front" is expected to store.
    assertEquals(PlaceInVehicle.Y.FRONT, saved.placeInVehicle?.row)
  }
}
