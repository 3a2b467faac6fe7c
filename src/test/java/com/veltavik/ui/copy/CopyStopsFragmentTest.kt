/*
 * Seeds a Monday route with two stops and an empty Tuesday route, opens the copy stops screen and
 * drives it through its semantics tree. idle() runs queued work, then measures and lays out the
 * screen again at its current size, because the Compose root can be left unmeasured. waitFor polls
 * a condition with sleeps and idles. The test first copies with no destination to see the prompt.
 * It then checks the not-visited section's box, picks Tuesday and copies. Finally it reads both
 * routes' stops and the active route from local storage.
 */
package com.veltavik.ui.copy

import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import com.veltavik.ui.releaseComposeDispatcher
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import kotlin.math.abs

/**
 * Copy stops (nav_main's action_copy_stops) from the active route, whose stops were not visited,
 * into another route: the stops checked there land in the route picked, which becomes active.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CopyStopsFragmentTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * This is a getter, so each use reads the app's component afresh instead of holding the one
   * present when the test instance was built.
   */
  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component

  private fun MainActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

  /**
   * Stays null until the copy screen is open. Until then, idle() only drains the looper.
   */
  private var screen: View? = null

  /** Runs what is queued, then lays the screen out again (its compose root can stay unmeasured). */
  private fun idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val view = screen ?: return
    (view as ViewGroup).getChildAt(0)?.forceLayout()
    view.forceLayout()
    // EXACTLY specs at the view's current size keep it where it is while still pushing its
    // children through measure and layout.
    view.measure(exactly(view.width), exactly(view.height))
    view.layout(view.left, view.top, view.right, view.bottom)
    shadowOf(Looper.getMainLooper()).idle()
  }

  private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

  private fun waitFor(done: () -> Boolean) {
    var tries = 0
    // At most 100 tries, each a 50 ms sleep plus an idle. The condition is checked before the
    // first wait. Nothing is raised if it never holds; the assertions that follow catch that.
    while (tries++ < 100 && !done()) {
      Thread.sleep(50)
      idle()
    }
  }

  @Test
  fun theCheckedStopsAreCopiedIntoThePickedRoute() {
    // Runs before any composition, so a callback left pending by an earlier test cannot block this
    // screen's work.
    releaseComposeDispatcher()
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("copy-screen@example.com", "secret-pass")
    idle()
    val (monday, tuesday) = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val monday = component.createRouteProvider.get()("Monday", true)
      listOf("1 Park Row", "9 Briggate").forEach {
        // Both stops share the city, country and point, so only the address line tells them apart
        // in the checks below.
        component.createStopProvider.get()(CreateStop.Params(monday.id, GeocodedAddress(it, "Leeds", null, "$it, Leeds", "GB", Point(53.79, -1.54)), geocode = false))
      }
      monday to component.createRouteProvider.get()("Tuesday", false)
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    activity.shown()!!.findNavController().navigate(R.id.action_copy_stops)
    idle()
    val fragment = activity.shown() as CopyStopsFragment
    screen = fragment.requireView()
    val nodes = { root(fragment.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    val node = { text: String -> nodes().first { it.text() == text } }
    // Stops load asynchronously, so the test waits for the second address's row before reading the
    // screen.
    waitFor { nodes().any { it.text() == "9 Briggate" } }
    assertTrue(nodes().any { it.text() == "From Monday" })

    // Copy with no route picked (the stops come from the active route) asks for one.
    nodes().last { SemanticsActions.OnClick in it.config && it.text() == "Copy stops" }
      .config[SemanticsActions.OnClick].action!!.invoke()
    idle()
    assertTrue(nodes().any { it.text() == activity.getString(R.string.copy_stops_no_destination) })

    // Check the not-visited section (its check box sits on the header's line) and pick Tuesday.
    val header = nodes().firstOrNull { it.text().startsWith(activity.getString(R.string.copy_stops_section_skipped)) }
    // The failure message is the whole list of node texts, so a mismatch shows what the screen
    // had. The header reads the section name followed by its count, here (2) for the two stops.
    assertEquals(nodes().map { it.text() }.toString(), activity.getString(R.string.copy_stops_section_skipped) + " (2)", header?.text())
    val texts = { nodes().map { it.text() + "@" + it.boundsInRoot.center.y + (if (SemanticsProperties.ToggleableState in it.config) "[x]" else "") }.toString() }
    // The check box has no text of its own. It is found as the toggleable node whose centre lies
    // within 5 px of the header's centre. For example, a header centred at y=300 and a box at
    // y=302 match.
    val box = nodes().firstOrNull { SemanticsProperties.ToggleableState in it.config && abs(it.boundsInRoot.center.y - header!!.boundsInRoot.center.y) < 5f }
    assertTrue(texts(), box != null)
    box!!.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
    val tuesdayRow = nodes().firstOrNull { SemanticsActions.OnClick in it.config && it.text() == "Tuesday" }
    assertTrue(texts(), tuesdayRow != null)
    tuesdayRow!!.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
    assertTrue(nodes().any { it.text() == "To Tuesday" })
    nodes().last { SemanticsActions.OnClick in it.config && it.text() == "Copy stops" }.config[SemanticsActions.OnClick].action!!.invoke()
    // The screen closes after copying, so leaving CopyStopsFragment marks the end of the write.
    waitFor { activity.shown() !is CopyStopsFragment }

    val copied = runBlocking { component.stopRepositoryProvider.get().fetchStops(tuesday.id, Freshness.LOCAL) }
    // Compared as sets, so order does not matter but a missing or extra address does. Duplicates
    // would collapse into one.
    assertEquals(setOf("1 Park Row", "9 Briggate"), copied.map { it.address.line1() }.toSet())
    // The source route keeps both of its stops after the copy.
    assertEquals(2, runBlocking { component.stopRepositoryProvider.get().fetchStops(monday.id, Freshness.LOCAL) }.size)
    // Freshness.LOCAL reads what is stored on the device, so the active route must already have
    // switched to Tuesday locally.
    val active = runBlocking { component.getActiveRouteProvider.get().get(Freshness.LOCAL).getOrNull() }
    assertEquals(tuesday.id, active!!.id)
    assertTrue(activity.shown() !is CopyStopsFragment)
  }
}
