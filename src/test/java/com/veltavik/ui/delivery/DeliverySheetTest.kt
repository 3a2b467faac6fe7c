/*
 * Drives the delivery sheet inside a real activity under Robolectric. markInTheSheet signs up a
 * user and creates a route with one stop. It hands that stop to the caller, which opens the sheet
 * and returns its nav host. It then picks the first outcome in the sheet's list, types the signee
 * and saves. Finally it waits for the sheet to close and returns the picked outcome together with
 * the stop as stored. The single test opens the sheet from the failed-delivery PendingIntent that
 * the deep link manager builds for the driving notification.
 */
package com.veltavik.ui.delivery

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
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
import com.veltavik.ui.delivery.background.DeliveryTransparentActivity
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
 * Signed in, the delivery sheet of a stop opens from the driving notification's action; the
 * outcome picked in its list is saved onto the stop (MarkAsDone) for a failed attempt. A delivery
 * from the planning screen is TeamProofOfDeliveryTest's.
 */
@RunWith(RobolectricTestRunner::class)
class DeliverySheetTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Advances the main looper's clock by 100 ms and runs every task due within that window.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  /** Signed in, a new stop of a new route; [open] shows its delivery sheet in a nav host. */
  private fun markInTheSheet(
    signee: String,
    open: (Stop) -> NavHostFragment,
  ): Pair<PackageState, Stop> {
    // With the Choreographer paused, frame callbacks run only as idle() advances the looper clock.
    // That is why the sheet needs the idles that follow before it is laid out.
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // The account name depends only on the signee's length, so two calls with signees of equal
    // length would sign up the same account.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("courier${signee.length}@example.com", "secret-pass")
    idle()
    val address = GeocodedAddress("9 Mill Lane", "York", null, "9 Mill Lane, York", "GB", Point(53.96, -1.08))
    val stop = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Friday drops", true)
      component.createStopProvider.get()(CreateStop.Params(route.id, address, geocode = false)).getOrNull()!!
    }
    val host = open(stop)
    // The sheet's dialog window is attached, and its list laid out, on the frames that follow.
    repeat(2) { idle() }
    // `single` asserts that exactly one DeliveryFragment is in the nav host.
    val sheet = host.childFragmentManager.fragments.filterIsInstance<DeliveryFragment>().single()
    val layout = DataBindingUtil.getBinding<FragmentDeliverySheetBinding>(sheet.requireView())!!

    // Only rows the list has already laid out are children, so this relies on the idles above.
    val rows = layout.recyclerView.let { list -> (0 until list.childCount).map(list::getChildAt) }
    val options = rows.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? IconButtonPairBinding }
    // The first row's extraData is the PackageState it stands for. It is returned so the test can
    // compare it with what was saved.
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

    // Reads the stop back from local storage after the save.
    val saved = runBlocking { component.stopRepositoryProvider.get().fetchStop(stop.id, Freshness.LOCAL) }
    return picked to saved.getOrNull()!!
  }

  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component

  private fun AppCompatActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

  @Test
  fun markingAStopFailedFromTheNavigationNotificationSavesTheReason() {
    // The signee is left empty because a failed outcome does not ask for one.
    val (picked, stop) = markInTheSheet(signee = "") { stop ->
      // The intent of the driving notification's "failed" action.
      val action = component.deepLinkManagerProvider.get()
        .createDeliveryPendingIntent(DeliveryArgs(stop.id, false, TrackedViaType.NOTIFICATION))
      // The shadow gives back the Intent wrapped in the PendingIntent, which starts the activity
      // just as the notification action would.
      val intent = shadowOf(action).savedIntent
      Robolectric.buildActivity(DeliveryTransparentActivity::class.java, intent).setup().get().navHost()
    }
    assertEquals(PackageState.FAILED_NOT_HOME, picked)
    assertEquals(Attempt.FAILED, stop.delivery.attempt)
    assertEquals(PackageState.FAILED_NOT_HOME, stop.delivery.state)
  }
}
