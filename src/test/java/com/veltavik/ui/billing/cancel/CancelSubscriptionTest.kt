package com.veltavik.ui.billing.cancel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.veltavik.CircuitApp
import com.veltavik.kit.ui.buttons.LoadingMaterialButton
import com.veltavik.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Cancelling from the cancel screen (no cheaper plan to offer instead) reaches the local server,
 * which marks the account's subscription cancelled, and the screen says so.
 */
@RunWith(RobolectricTestRunner::class)
class CancelSubscriptionTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun AppCompatActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment

  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

  @Test
  fun cancellingReachesTheServerAndTheScreenShowsTheSubscriptionCancelled() {
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    val auth = FirebaseAuth.getInstance()
    auth.createUserWithEmailAndPassword("cancel@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    runBlocking { component.settingsRepositoryProvider.get().updateSettings("settings", emptyMap()) }
    // The account's subscription as the backend records a store purchase.
    val user = FirebaseFirestore.getInstance().collection("users").document(auth.currentUser!!.uid)
    user.set(
      mapOf("subscriptionV2" to mapOf("androidPaymentToken" to "play-token-1", "subscriptionState" to "paid",
        "validUntil" to System.currentTimeMillis() + 86_400_000L)),
      SetOptions.merge(),
    )
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    activity.shown()!!.findNavController().navigate(R.id.action_cancel)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    views(activity.shown()!!.requireView()).filterIsInstance<LoadingMaterialButton>().single().performClick()
    val dialogTexts = {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      ShadowDialog.getLatestDialog()?.window?.decorView?.let(::views).orEmpty()
        .filterIsInstance<TextView>().map { it.text.toString() }
    }
    repeat(100) { if ("Subscription cancelled title" !in dialogTexts()) Thread.sleep(20) }

    assertTrue(dialogTexts().contains("Subscription cancelled title"))
    val subscription = user.get().result.get("subscriptionV2") as Map<*, *>
    assertEquals("canceled", subscription["subscriptionState"])
  }
}
