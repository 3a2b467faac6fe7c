/*
 * Runs the cancel flow end to end. cancel() signs up a fresh account and, given a token, records a
 * paid store subscription on its Firestore document. It then launches MainActivity, navigates to
 * the cancel screen and clicks the screen's only loading button. The tests then poll, idling the
 * paused main looper and sleeping between tries, because the server call finishes off the main
 * thread. With a token, the dialog must say the subscription is cancelled and the document's state
 * must become canceled. Without one, a toast and a start of the store's subscriptions page are
 * expected, and no dialog.
 */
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
import com.google.firebase.firestore.DocumentReference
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Cancelling from the cancel screen (no cheaper plan to offer instead) reaches the local server,
 * which marks the account's subscription cancelled, and the screen says so; without a store
 * purchase to cancel, the user is sent to the store's subscriptions instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelSubscriptionTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun AppCompatActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment

  /**
   * Returns the view and all its descendants, depth-first with parents before children, so
   * filtering by type finds nested widgets.
   */
  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

  /** Signs in with [token] as the account's store purchase (none: no subscription), opens the cancel screen from home and cancels. */
  private fun cancel(token: String?): Pair<AppCompatActivity, DocumentReference> {
    // With the choreographer paused, frames run only as the looper clock moves. Each idleFor
    // therefore advances the screen by 100 ms instead of every idle running a frame.
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    val auth = FirebaseAuth.getInstance()
    // The token, or unpaid, goes into the e-mail so the two tests sign up separate accounts.
    auth.createUserWithEmailAndPassword("cancel-${token ?: "unpaid"}@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    runBlocking { component.settingsRepositoryProvider.get().updateSettings(null, emptyMap()) }
    val user = FirebaseFirestore.getInstance().collection("users").document(auth.currentUser!!.uid)
    if (token != null) {
      // The account's subscription as the backend records a store purchase.
      user.set(
        mapOf("subscriptionV2" to mapOf("androidPaymentToken" to token, "subscriptionState" to "paid",
          "validUntil" to System.currentTimeMillis() + 86_400_000L)),
        SetOptions.merge(),
      )
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    activity.shown()!!.findNavController().navigate(R.id.action_cancel)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // single() throws if the screen has no LoadingMaterialButton or more than one, so adding
    // another such button breaks this click.
    views(activity.shown()!!.requireView()).filterIsInstance<LoadingMaterialButton>().single().performClick()
    return activity to user
  }

  @Test
  fun cancellingReachesTheServerAndTheScreenShowsTheSubscriptionCancelled() {
    val (_, user) = cancel("play-token-1")
    val dialogTexts = {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      ShadowDialog.getLatestDialog()?.window?.decorView?.let(::views).orEmpty()
        .filterIsInstance<TextView>().map { it.text.toString() }
    }
    // At most 100 passes, each 100 ms of looper time, plus a 20 ms sleep while the text is
    // missing. That is about 2 s of real time at worst. Once the text appears, the remaining
    // passes only idle.
    repeat(100) { if ("Subscription cancelled" !in dialogTexts()) Thread.sleep(20) }

    assertTrue(dialogTexts().contains("Subscription cancelled"))
    val subscription = user.get().result.get("subscriptionV2") as Map<*, *>
    // The stored state is spelled canceled, unlike the dialog's wording.
    assertEquals("canceled", subscription["subscriptionState"])
  }

  @Test
  fun withNoStorePurchaseCancellingFailsAndSendsTheUserToTheStoresSubscriptions() {
    val (activity, _) = cancel(token = null)
    repeat(100) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      // The loop never exits early. Once a toast exists, the remaining passes only idle the
      // looper.
      if (ShadowToast.getLatestToast() == null) Thread.sleep(20)
    }

    assertEquals(activity.getString(R.string.cancel_failed_message), ShadowToast.getTextOfLatestToast())
    assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(activity).nextStartedActivity.dataString)
    assertTrue(ShadowDialog.getLatestDialog() == null)
  }
}
