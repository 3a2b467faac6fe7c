/*
 * Runs the app under Robolectric with a signed-up user and a two-stop route built through the
 * app's component, then drives the planning screen through Compose semantics clicks. drivenRoute
 * marks the route optimised, refreshes it, and taps the start-route button so the sheet opens on
 * the next stop. composeAgain after each step makes the screen show the latest state. delivered
 * reads the stops back from the local repository to check what the sheet's buttons stored, and
 * routeId, set by drivenRoute, ties the two together.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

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
import androidx.startup.InitializationProvider
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.home.editroute.EditRouteFragment
import com.veltavik.core.entity.RouteId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The stop detail sheet (StopDetailSheetContent) as the planning screen opens it for a
 * driven route's next stop: its properties, and the delivery card once the stop is delivered, whose
 * undo reverts the delivery. Signed in with a route of two stops, as EditRouteFragmentTest sets up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StopDetailSheetTest {

  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Before
  fun processLifecycle() {
    // Runs the androidx startup initializers under the app's own authority, as they would run at
    // process start.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  /**
   * Thirty rounds of 100 ms of real sleep plus 2 s of looper time, for background work that runs
   * in real time.
   */
  private fun settle() = repeat(30) {
    Thread.sleep(100)
    idle()
  }

  /**
   * Set by drivenRoute; reading it before then throws.
   */
  private lateinit var routeId: RouteId

  private fun app() = RuntimeEnvironment.getApplication() as CircuitApp

  /**
   * Each step waits for the previous one's background writes: settle after data changes, then
   * composeAgain so the screen shows them.
   */
  private fun drivenRoute(email: String): Pair<MainActivity, EditRouteFragment> {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    runBlocking {
      app().component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = app().component.createRouteProvider.get()("Tuesday deliveries", true)
      // Kept for delivered, which reads this route's stops.
      routeId = route.routeId
      for ((line, point) in listOf("12 Mill Lane" to Point(51.50, -0.12), "3 Harbour Road" to Point(51.52, -0.10))) {
        app().component.createStopProvider.get()(CreateStop.Params(route.routeId,
          address = GeocodedAddress(line, "London", null, "$line, London", "GB", point), geocode = false))
      }
    }
    settle()
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as HomeFragment
    val planning = home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment
    planning.composeAgain()
    // Optimised as an optimisation's result leaves the route, then started from the sheet.
    runBlocking { app().component.updateRouteProvider.get()(id = routeId, markOptimized = true) }
    settle()
    runBlocking { app().component.routeRepositoryProvider.get().refreshRoute(routeId) }
    planning.composeAgain()
    // Starting the route is what opens the next stop's sheet, which the test then reads.
    planning.click { it.texts().contains(activity.getString(R.string.start_route_button_title)) }
    settle()
    planning.composeAgain()
    return activity to planning
  }

  /**
   * Reattaching the view in its slot rebuilds the composition; forceLayout and an exact measure
   * then lay it out again at its current size.
   */
  private fun EditRouteFragment.composeAgain() {
    val view = requireView()
    val parent = view.parent as ViewGroup
    val index = parent.indexOfChild(view)
    parent.removeViewAt(index)
    parent.addView(view, index)
    idle()
    (view as ViewGroup).getChildAt(0).forceLayout()
    view.forceLayout()
    view.measure(exactly(view.width), exactly(view.height))
    view.layout(view.left, view.top, view.right, view.bottom)
  }

  private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /**
   * Unmerged by default, so each text sits on its own node when texts are collected.
   */
  private fun EditRouteFragment.nodes(mergingEnabled: Boolean = false): List<SemanticsNode> =
    root(requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled)

  private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

  private fun EditRouteFragment.texts(): List<String> = nodes().flatMap { it.texts() }

  private fun EditRouteFragment.click(which: (SemanticsNode) -> Boolean) {
    // Clicks the first merged clickable node that which accepts; when there is none, it fails and
    // lists the screen's texts.
    val node = nodes(mergingEnabled = true).firstOrNull { SemanticsActions.OnClick in it.config && which(it) }
    checkNotNull(node) { "no such button in ${texts()}" }.config[SemanticsActions.OnClick].action!!.invoke()
  }

  /** The route's delivered stops, read until [done] holds for them (the write lands in the background). */
  private fun delivered(done: (List<String>) -> Boolean): List<String> {
    // Makes up to ten reads with a settle between them, stopping as soon as done holds; otherwise
    // it returns the last read so the caller's assert shows what was stored. Only waypoints whose
    // delivery attempt SUCCEEDED count, listed by their first address line.
    var lines = emptyList<String>()
    repeat(10) {
      lines = runBlocking {
        app().component.stopRepositoryProvider.get().fetchStops(routeId, Freshness.LOCAL)
      }.filter { it.type == StopType.WAYPOINT && it.delivery.attempt == Attempt.SUCCEEDED }.map { it.address.line1 }
      if (done(lines)) return lines
      settle()
    }
    return lines
  }

  @Test
  fun theNextStopsSheetShowsItsPropertiesAndOnceDeliveredItsDeliveryCardWhoseUndoRevertsIt() {
    val (activity, planning) = drivenRoute("detailsheet@example.com")
    var texts = planning.texts()
    // The stop's own properties: the notes placeholder of a waypoint without notes.
    assertTrue(texts.toString(), texts.contains(activity.getString(R.string.stop_sheet_add_notes_placeholder)))
    val delivered = activity.getString(R.string.stop_marked_as_delivered)
    assertFalse(texts.toString(), texts.contains(delivered))
    // The next stop's line is read from the sheet rather than assumed, since either stop may come
    // first.
    val stop = texts.first { it == "12 Mill Lane" || it == "3 Harbour Road" }

    // Delivered records a delivery (not a failed attempt).
    planning.click { it.texts().contains(activity.getString(R.string.delivered_button)) }
    settle()
    // Exactly that stop is stored as delivered, and no other.
    assertEquals(listOf(stop), delivered { it.size == 1 })
    // Back to the stops, then the delivered stop's row opens its sheet again.
    activity.onBackPressedDispatcher.onBackPressed()
    settle()
    planning.composeAgain()
    // The row is found by its text: the address line read earlier.
    planning.click { it.texts().contains(stop) }
    settle()
    planning.composeAgain()
    texts = planning.texts()
    // Its delivery card tells the outcome, and the outcome buttons are gone.
    assertTrue(texts.toString(), texts.contains(delivered))
    // The failed button's absence stands for all the outcome buttons being gone.
    assertFalse(texts.toString(), texts.contains(activity.getString(R.string.failed_button)))

    val undo = activity.getString(R.string.stops_undo_button_title)
    // The undo control is matched on its content description rather than on its text.
    planning.click { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(undo) }
    settle()
    planning.composeAgain()
    texts = planning.texts()
    assertFalse(texts.toString(), texts.contains(delivered))
    // The stored delivery is gone too, not just the card: no waypoint remains SUCCEEDED.
    assertEquals(emptyList<String>(), delivered { it.isEmpty() })
  }
}
