package com.veltavik.ui.delivery

import android.os.Bundle
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.databinding2.IconButtonPairBinding
import app.databinding3.FragmentDeliverySheetBinding
import app.model.Stop
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PackageState
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Signed in, the delivery sheet of a stop opens from home; the outcome picked in its list and the
 * proof typed in are saved onto the stop (MarkAsDone), for a delivery and for a failed attempt.
 */
@RunWith(RobolectricTestRunner::class)
class DeliverySheetTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  /** Opens the sheet for a new stop, picks the first outcome offered, types [signee] and saves. */
  private fun markInTheSheet(success: Boolean, signee: String): Pair<PackageState, Stop> {
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("courier$success@example.com", "secret-pass")
    idle()
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    val address = GeocodedAddress("9 Mill Lane", "York", null, "9 Mill Lane, York", "GB", Point(53.96, -1.08))
    val stop = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings("settings", emptyMap())
      val route = component.createRouteProvider.get()("Friday drops", true)
      component.createStopProvider.get()(CreateStop.Params(route.id, address, geocode = false)).getOrNull()!!
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    host.childFragmentManager.primaryNavigationFragment!!.findNavController().navigate(
      R.id.action_delivery,
      Bundle().apply { putParcelable("args", DeliveryArgs(stop.id, success, TrackedViaType.IN_APP)) },
    )
    // The sheet's dialog window is attached, and its list laid out, on the frames that follow.
    repeat(2) { idle() }
    val sheet = host.childFragmentManager.fragments.filterIsInstance<DeliveryFragment>().single()
    val layout = DataBindingUtil.getBinding<FragmentDeliverySheetBinding>(sheet.requireView())!!

    val rows = layout.recyclerView.let { list -> (0 until list.childCount).map(list::getChildAt) }
    val options = rows.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? IconButtonPairBinding }
    val picked = options.first().extraData as PackageState
    options.first().primaryButton.performClick()
    idle()
    layout.nameInput.setText(signee)
    layout.saveButton.performClick()
    // Marking runs off the main thread; the sheet closes once the stop is saved.
    val deadline = System.currentTimeMillis() + 5_000
    while (sheet.isAdded && System.currentTimeMillis() < deadline) {
      Thread.sleep(50)
      idle()
    }
    assertFalse("the sheet closes once the stop is saved", sheet.isAdded)

    val saved = runBlocking { component.stopRepositoryProvider.get().fetchStop(stop.id, Freshness.LOCAL) }
    return picked to saved.getOrNull()!!
  }

  @Test
  fun markingAStopDeliveredSavesTheOutcomeAndTheSignee() {
    val (picked, stop) = markInTheSheet(success = true, signee = "Ann Lee")
    assertEquals(PackageState.DELIVERED_TO_RECIPIENT, picked)
    assertEquals(Attempt.SUCCEEDED, stop.delivery.attempt)
    assertEquals(picked, stop.delivery.state)
    assertEquals("Ann Lee", stop.delivery.signeeName)
  }

  @Test
  fun markingAStopFailedSavesTheReason() {
    val (picked, stop) = markInTheSheet(success = false, signee = "")
    assertEquals(PackageState.FAILED_NOT_HOME, picked)
    assertEquals(Attempt.FAILED, stop.delivery.attempt)
    assertEquals(PackageState.FAILED_NOT_HOME, stop.delivery.state)
  }
}
