/*
 * Runs the real app under Robolectric. Each test signs a new user in with FirebaseAuth and creates
 * a route and its stops through the app component's providers. It then launches MainActivity and
 * finds the EditRouteFragment inside the home fragment. From there, tests change the route through
 * the same providers or by clicks, let the main looper and background work settle, and rebuild the
 * screen. They read the semantics tree as an ordered list of labels to check step order, actions,
 * skipped reasons and navigation. Both @Before methods run ahead of planning, and signOut leaves
 * no current user for the next test.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import android.graphics.Bitmap
import android.graphics.Canvas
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
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.SkippedReason
import com.veltavik.kit.repository.Freshness
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.domain.interactors.FinishDrivingRoute
import com.veltavik.kit.entity.Point
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.home.editroute.EditRouteFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The planning sheet's step list as the app opens it, signed in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StepListSheetTest {

  @Before
  fun facebookSdk() {
    // Sets an application id and a client token, then initialises the SDK on the Robolectric
    // application. This runs before each test, ahead of any activity being built.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Before
  fun processLifecycle() {
    // Registers androidx startup's InitializationProvider under the app's authority so its
    // initialisers run before MainActivity is built.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private val app get() = RuntimeEnvironment.getApplication() as CircuitApp
  private lateinit var routeId: RouteId

  /**
   * Advances the paused main looper by two seconds of virtual time, running any posted or delayed
   * work that falls due in that span.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  /**
   * Runs thirty rounds of a real 100 ms sleep followed by a looper idle. That is about 3 s of wall
   * time and 60 s of looper time, so work finishing on background threads can post its results and
   * have them run.
   */
  private fun settle() = repeat(30) {
    Thread.sleep(100)
    idle()
  }

  /** Signs in, makes a route of [stops] through the app's own interactors and opens the app on it. */
  private fun planning(email: String, stops: List<String>): Pair<MainActivity, EditRouteFragment> {
    // The returned task is not awaited. The idle that follows runs its posted work before
    // MainActivity is built.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    runBlocking {
      // Writes settings, the route and each stop in order, blocking the test thread until every
      // call has returned.
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = app.component.createRouteProvider.get()("Tuesday deliveries", true)
      routeId = route.routeId
      stops.forEachIndexed { index, line ->
        app.component.createStopProvider.get()(CreateStop.Params(route.routeId,
          address = GeocodedAddress(line, "Leeds", null, "$line, Leeds", "GB", Point(53.80 + index / 100.0, -1.55)), geocode = false))
      }
    }
    settle()
    // Walks from the nav host to its primary fragment, the HomeFragment, and then to the fragment
    // in its container. A different fragment type at either step throws ClassCastException.
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as HomeFragment
    val planning = home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment
    // Rebuilds once here so the first labels read already reflect the route and stops just
    // written.
    planning.composeAgain()
    return activity to planning
  }

  /** Composes the screen afresh (a JVM's later tests see no recomposition from state changes). */
  private fun EditRouteFragment.composeAgain() {
    val view = requireView()
    // Removing the view and adding it back at the same index detaches it from the window and
    // attaches it again, so its content is set up afresh from current state.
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
   * Unmerged nodes include every text, even those inside buttons, which labels needs. click asks
   * for merged nodes instead, where a button's text and its click action sit on one node.
   */
  private fun EditRouteFragment.nodes(merged: Boolean = false): List<SemanticsNode> =
    root(requireView())!!.semanticsOwner.getAllSemanticsNodes(merged)

  /** The texts and content descriptions of the screen, in the order it lays them out. */
  private fun EditRouteFragment.labels(): List<String> = nodes().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
      node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
  }

  private fun EditRouteFragment.click(label: String) {
    // Takes the first clickable node whose texts include the exact label. If none matches, the
    // check fails and its message lists every label on screen.
    val button = nodes(merged = true).firstOrNull { node ->
      SemanticsActions.OnClick in node.config &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
    checkNotNull(button) { "no $label in ${labels()}" }.config[SemanticsActions.OnClick].action!!.invoke()
  }

  @Test
  fun theStepsShowDoneStopsFirstThenTheStartThePendingStopsAndTheEndWithNavigateOnPendingStopsOnly() {
    // Two stops on a round trip. Before starting, the list runs start, then the round-trip end,
    // then the stops, each pending stop with one Navigate.
    val stops = listOf("4 Kirkgate", "9 Briggate")
    val (activity, planning) = planning("steps-order@example.com", stops)
    val navigate = activity.getString(R.string.navigate)
    val done = activity.getString(R.string.delivery_successfully_title)
    var labels = planning.labels()
    // Planning: the start, then the end (a round trip), then the stops, each with its Navigate action.
    val roundTrip = labels.indexOf(activity.getString(R.string.round_trip))
    // The start placeholder must be present and come before the round-trip label. A missing label
    // gives -1 from indexOf, which falls outside the range and fails.
    assertTrue(labels.toString(), labels.indexOf(activity.getString(R.string.start_location_current_placeholder_title)) in 0 until roundTrip)
    assertTrue(labels.toString(), stops.all { labels.indexOf(it) > roundTrip })
    assertEquals(labels.toString(), 2, labels.count { it == navigate })
    assertEquals(labels.toString(), 0, labels.count { it == done })

    // Optimised and started, the next stop is delivered from its details.
    runBlocking { app.component.updateRouteProvider.get()(id = routeId, markOptimized = true) }
    settle()
    planning.composeAgain()
    planning.click(activity.getString(R.string.start_route_button_title))
    settle()
    planning.composeAgain()
    // The first stop label shown after starting is taken as the stop being delivered. The test
    // records it rather than assuming which of the two it is.
    val delivered = planning.labels().first { it in stops }
    planning.click(activity.getString(R.string.delivered_button))
    settle()
    // Back leaves the stop's details and returns to the list.
    activity.onBackPressedDispatcher.onBackPressed()
    settle()
    planning.composeAgain()

    // The delivered stop leads, marked done and without Navigate; the start follows, then the
    // pending stop with its Navigate action.
    labels = planning.labels()
    // Once the route has started, the start row uses a different placeholder title from the one
    // read before starting.
    val start = labels.indexOf(activity.getString(R.string.start_location_placeholder_title))
    val pending = stops.single { it != delivered }
    assertTrue(labels.toString(), labels.indexOf(delivered) in 0 until start)
    // The done label must fall between the delivered stop's label and the start, which places it
    // inside the delivered stop's row.
    assertTrue(labels.toString(), labels.indexOf(done) in labels.indexOf(delivered) until start)
    assertTrue(labels.toString(), labels.indexOf(pending) > start)
    assertEquals(labels.toString(), 1, labels.count { it == navigate })
    assertTrue(labels.toString(), labels.indexOf(navigate) > labels.indexOf(pending))
  }

  @Test
  @Config(qualifiers = "h900dp")
  fun aStopTheOptimisationLeftOutSaysWhyInItsRow() {
    val stops = listOf("2 Boar Lane", "7 Call Lane")
    val (activity, planning) = planning("steps-skipped@example.com", stops)
    runBlocking {
      val repository = app.component.stopRepositoryProvider.get()
      // Finds the second stop by its first address line and saves it with a skipped reason through
      // the repository.
      val stop = repository.fetchStops(routeId, Freshness.SERVER_OR_FALLBACK).single { it.address.line1() == stops[1] }
      repository.updateStop(stop.copy(skippedReason = SkippedReason.IMPOSSIBLE_TIME_WINDOW))
    }
    settle()
    planning.composeAgain()
    // Writes a PNG of the screen to look at; it asserts nothing.
    activity.snapshot("steps-skipped")
    val labels = planning.labels()
    val reason = activity.getString(R.string.stops_cant_reach_time_window_error)
    // The reason stands in the left-out stop's row, not in the other's.
    assertEquals(labels.toString(), 1, labels.count { it == reason })
    assertTrue(labels.toString(), labels.indexOf(reason) > labels.indexOf(stops[1]))
  }

  /**
   * Draws the whole window into an ARGB bitmap at its laid-out size and writes it to
   * target/name.png, relative to the working directory. A window with zero width or height makes
   * createBitmap throw.
   */
  private fun MainActivity.snapshot(name: String) {
    val root = window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  @Test
  fun aCompletedRouteOffersCopyingItsStopsWhichOpensTheCopyScreen() {
    val (activity, planning) = planning("steps-completed@example.com", listOf("5 Swinegate"))
    val completed = activity.getString(R.string.stop_sheet_route_completed_card_title)
    // The card must be absent first, so its later presence follows from finishing the route.
    assertTrue(planning.labels().toString(), completed !in planning.labels())
    // Finishes the route through the interactor and route repository directly, not through the UI.
    runBlocking { FinishDrivingRoute(app.component.routeRepositoryProvider.get())(routeId) }
    settle()
    planning.composeAgain()
    assertTrue(planning.labels().toString(), completed in planning.labels())
    planning.click(activity.getString(R.string.copy_stops_title))
    settle()
    // The destination is read from the activity's top nav host, not from the planning fragment.
    val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
    assertEquals(R.id.copy_stops, nav.currentDestination?.id)
  }

  @Test
  fun anEmptyRoutesCopyStopsOpensTheCopyScreen() {
    // With no stops, the copy action is already offered, without finishing the route.
    val (activity, planning) = planning("steps-empty@example.com", emptyList())
    planning.click(activity.getString(R.string.copy_stops_title))
    settle()
    val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
    assertEquals(R.id.copy_stops, nav.currentDestination?.id)
  }
}
