/*
 * Opens compare plans from home for a new account, then reads the plan names and prices from the
 * Compose semantics tree. The shown fragment's view is searched depth-first for the first
 * RootForTest, whose semanticsOwner lists every node. Unmerged nodes are read so each Text is its
 * own entry. Prices arrive asynchronously, so the test polls until the annual price appears before
 * checking all four texts.
 */
package com.veltavik.ui.billing.compare

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Compare plans opens from home with the monthly and the annual plan, each at its store price. */
@RunWith(RobolectricTestRunner::class)
class ComparePlansScreenTest {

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

  /**
   * A node can carry several text parts, which are joined with commas. A node without Text gives
   * an empty string.
   */
  private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

  @Test
  fun comparePlansShowsTheMonthlyAndTheAnnualPlanWithTheirPrices() {
    // With the choreographer paused, frames run only as idleFor moves the clock.
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("compare@example.com", "secret-pass")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val component = (RuntimeEnvironment.getApplication() as CircuitApp).component
    runBlocking { component.settingsRepositoryProvider.get().updateSettings(null, emptyMap()) }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    activity.shown()!!.findNavController().navigate(R.id.action_compare_plans)
    val texts = {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      root(activity.shown()!!.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).map { it.text() }
    }
    // At most 50 polls, each 100 ms of looper time plus a 20 ms sleep, waiting on the last price
    // to load. The assertion after the loop still fails if it never arrives.
    repeat(50) { if ("\$200.00" !in texts()) Thread.sleep(20) }

    assertTrue(texts().containsAll(listOf("Monthly", "\$20.00", "Annual", "\$200.00")))
  }
}
