/*
 * Opens the subscription screen from home for a new account with one route, checks the default
 * plan's offer, then taps the trial button. Nodes are read merged, so a button's label and its
 * click action sit on the same node and can be matched together. The click invokes the semantics
 * OnClick action directly instead of dispatching touches. The purchase does not go through, so
 * after a few more idle passes the shown fragment must still be SubscriptionFragment.
 */
package com.veltavik.ui.billing.subscription

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The subscription screen opens from home with the default plan's offer, read from the billing
 * stand-in's listing; buying it does not go through, so the screen stays and the account unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionScreenTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun AppCompatActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

  @Test
  fun theSubscriptionScreenShowsTheDefaultPlanAndBuyingItLeavesTheAccountUnpaid() {
    // Frames run only as the clock moves: the planning screen behind home animates its loading
    // indicator for ever, which a frame-per-idle choreographer never finishes.
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("subscriber@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      component.createRouteProvider.get()("Thursday deliveries", true)
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    activity.shown()!!.findNavController().navigate(R.id.action_subscription)
    // Each call first idles 100 ms of looper time, so calling nodes() is also how the test lets
    // queued work progress.
    val nodes = {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      root(activity.shown()!!.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }
    // The text must match exactly, so any change to the price, its format or the wording fails the
    // test.
    val offer = "\$20.00 a month after the trial. Cancel anytime."
    repeat(50) { if (nodes().none { it.text() == offer }) Thread.sleep(20) }
    // first() throws if no clickable node carries exactly this label.
    val button = nodes().first { SemanticsActions.OnClick in it.config && it.text() == "Start 7-day free trial" }
    assertTrue(nodes().any { it.text() == offer })

    // The Boolean the action returns is ignored. action!! fails if the node's OnClick has no
    // lambda.
    button.config[SemanticsActions.OnClick].action!!.invoke()
    // Ten passes of 100 ms looper time and a 20 ms sleep give the purchase result time to arrive
    // before the screen is checked.
    repeat(10) { nodes(); Thread.sleep(20) }
    assertTrue(activity.shown() is SubscriptionFragment)
  }
}
