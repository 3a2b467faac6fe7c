package com.veltavik.ui.edit

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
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
import com.veltavik.ui.dialogs.timewindowpicker.TimeWindowPickerDialog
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
import org.threeten.bp.LocalTime
import java.time.Duration

/**
 * The edit-stop sheet's time-window row opens the time-window sheet; the window typed there on its
 * keyboard is the stop's once the edit-stop sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class EditStopTimeWindowTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

  @Test
  fun theTimeWindowTypedInTheSheetIsSavedOnTheStop() {
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.System.TIME_12_24, "24")
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("windows@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    val address = GeocodedAddress("2 Park Row", "Leeds", null, "2 Park Row, Leeds", "GB", Point(53.79, -1.54))
    val (route, stop) = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings("settings", emptyMap())
      val route = component.createRouteProvider.get()("Tuesday deliveries", true)
      route to component.createStopProvider.get()(CreateStop.Params(route.id, address, geocode = false)).getOrNull()!!
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    host.childFragmentManager.primaryNavigationFragment!!.findNavController()
      .navigate(R.id.edit_stop, Bundle().apply { putParcelable("stopId", stop.id) })
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val sheet = host.childFragmentManager.fragments.filterIsInstance<EditStopBottomSheetFragment>().single()

    sheet.requireView().findViewById<View>(R.id.city_input)!!.performClick()
    val dialog = ShadowDialog.getLatestDialog() as TimeWindowPickerDialog
    val nodes = {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      root(dialog.window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }
    // 9, 30: a whole start time moves the keyboard on to the end; then 17, 00.
    for (key in listOf("9", "30", "1", "7", "00", "Done")) {
      nodes().first { SemanticsActions.OnClick in it.config && it.text() == key }
        .config[SemanticsActions.OnClick].action!!.invoke()
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    sheet.requireView().findViewById<View>(R.id.done_button)!!.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    val saved = runBlocking { component.stopRepositoryProvider.get().fetchStops(route.id, Freshness.LOCAL) }
      .single { it.id == stop.id }
    assertEquals(LocalTime.of(9, 30) to LocalTime.of(17, 0), saved.timeWindowEarliest to saved.timeWindowLatest)
  }
}
