/*
 * Checks where taps on the planning screen lead, using Robolectric with a 900dp-tall screen
 * qualifier. planning() signs in, creates a route of two waypoints plus an optional end stop and
 * opens MainActivity, then returns the activity and the planning fragment. Tests click compose
 * nodes by exact text and then look in the nav host's fragments or destination, or read stops and
 * routes back from the repositories. Fragment.composeAgain and click are extensions on any
 * Fragment, so the include-stops sheet and the address picker are driven the same way as the
 * planning screen. routeId is set by planning(), and stops() reads it.
 */
package com.veltavik.ui.home.editroute

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.ui.MainActivity
import com.veltavik.ui.edit.EditStopBottomSheetFragment
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.include_stops.IncludeStopsFragment
import com.veltavik.ui.search.AddressPickerDialogFragment
import com.veltavik.ui.search.AddressPickerFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * What the planning screen's taps open, signed in with a route of stops: a stop's edit sheet, route
 * setup, finishing the route from its end stop, include-stops from a skipped stop's warning and the
 * address picker from a searched stop's "Change address".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h900dp")
class PlanningScreenTapsTest {

  @Before
  fun facebookSdk() {
    // Both ids are set before sdkInitialize so it starts with values already in place.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Before
  fun processLifecycle() {
    // Starts androidx.startup's provider under the app's authority so its initializers run before
    // any activity is built.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  /**
   * Signs out after each test so no user carries over into the next one.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private val app get() = RuntimeEnvironment.getApplication() as CircuitApp
  private lateinit var routeId: RouteId

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  /** The route snapshot is sampled on a background dispatcher in real time: waits for it on the main looper. */
  private fun settle() = repeat(30) {
    Thread.sleep(100)
    idle()
  }

  /**
   * Reads the route's stops with SERVER_OR_FALLBACK into a plain list, in any order; callers look
   * stops up by line1.
   */
  private fun stops() = runBlocking { app.component.stopRepositoryProvider.get().fetchStops(routeId, Freshness.SERVER_OR_FALLBACK) }

  /** Signs in, makes a route of two stops (and an end stop at [end]) through the app's own interactors and opens the app. */
  private fun planning(email: String, end: String? = null): Pair<MainActivity, EditRouteFragment> {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      routeId = app.component.createRouteProvider.get()("Monday deliveries", true).routeId
      // The end stop is added last only when end is given; with end = "1 Depot Road" there are
      // three stops.
      val stops = listOf("12 Mill Lane" to StopType.WAYPOINT, "3 Harbour Road" to StopType.WAYPOINT) +
        listOfNotNull(end?.let { it to StopType.END })
      stops.forEachIndexed { index, (line, type) ->
        app.component.createStopProvider.get()(CreateStop.Params(routeId, type = type, geocode = false,
          address = GeocodedAddress(line, "London", null, "$line, London", "GB", Point(51.50 + index / 100.0, -0.12))))
      }
    }
    settle()
    // The casts fail at once if home or the planning screen is not what opened.
    val home = navHost(activity).childFragmentManager.primaryNavigationFragment as HomeFragment
    val planning = home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment
    planning.composeAgain()
    return activity to planning
  }

  private fun navHost(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

  /** Composes the screen afresh (a JVM's later tests see no recomposition from state changes). */
  private fun Fragment.composeAgain() {
    // Removing the view and adding it back at the same index makes it attach again; idle() runs
    // that work.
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

  /**
   * Depth-first search that returns the first compose root under view, or null.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /**
   * The !! fails the test if the fragment's view holds no compose root.
   */
  private fun Fragment.nodes(): List<SemanticsNode> =
    root(requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

  private fun Fragment.click(label: String) {
    val button = nodes().firstOrNull { node ->
      SemanticsActions.OnClick in node.config &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
    // All texts are gathered only for the failure message.
    val texts = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    checkNotNull(button) { "no $label in $texts" }.config[SemanticsActions.OnClick].action!!.invoke()
  }

  @Test
  fun aStopsRowOpensItsEditSheetWhereTheNoteWrittenIsSavedOnTheStop() {
    val (activity, planning) = planning("row-edit@example.com")
    // Tapping a row's address text opens that stop's edit sheet in the nav host's child fragments.
    planning.click("3 Harbour Road")
    settle()
    val sheet = navHost(activity).childFragmentManager.fragments.filterIsInstance<EditStopBottomSheetFragment>().single()
    val note = sheet.requireView().findViewById<EditText>(R.id.note_input)!!
    note.requestFocus()
    note.setText("Leave at the back door")
    // Leaving the field keeps its note; Done closes the sheet, which saves the stop.
    note.clearFocus()
    // Done is clicked only after the field has lost focus, so the note is already kept.
    sheet.requireView().findViewById<View>(R.id.done_button)!!.performClick()
    settle()
    assertEquals("Leave at the back door", stops().single { it.address.line1() == "3 Harbour Road" }.notes)
  }

  @Test
  fun theStartRowOpensRouteSetup() {
    val (activity, planning) = planning("start-row@example.com")
    // The start row shows the current-location placeholder while no start is set, so tapping that
    // text opens setup.
    planning.click(activity.getString(R.string.start_location_current_placeholder_title))
    settle()
    assertEquals(R.id.setup, navHost(activity).navController.currentDestination?.id)
  }

  @Test
  fun finishRouteOnTheEndStopsDetailsCompletesTheRouteAndItsUndoClearsIt() {
    val (activity, planning) = planning("finish@example.com", end = "1 Depot Road")
    // The route is marked optimised before start is tapped, as in the navigate test.
    runBlocking { app.component.updateRouteProvider.get()(id = routeId, markOptimized = true) }
    settle()
    planning.composeAgain()
    planning.click(activity.getString(R.string.start_route_button_title))
    settle()
    // The next stop's details are open; back leads to the list.
    planning.composeAgain()
    // Back leaves the next stop's details so the end stop's row can be tapped.
    activity.onBackPressedDispatcher.onBackPressed()
    settle()
    planning.composeAgain()
    planning.click("1 Depot Road")
    settle()
    planning.composeAgain()
    planning.click(activity.getString(R.string.finish_route_button_title))
    settle()
    // refreshRoute reads the stored route afresh on every call, so the two checks see state before
    // and after the undo.
    val route = { runBlocking { app.component.routeRepositoryProvider.get().refreshRoute(routeId) } }
    assertTrue(route().toString(), route().state.completed)
    // The screen offers no undo once the route is completed (its details close); the undo the view
    // model runs for the end stop clears the stored flag.
    runBlocking { app.component.undoCompletedRouteProvider.get()(routeId, null) }
    assertFalse(route().toString(), route().state.completed)
  }

  @Test
  fun aSkippedStopsWarningOpensIncludeStopsWhereIncludeWidensItsTimeWindow() {
    val (activity, planning) = planning("skipped-warning@example.com")
    runBlocking {
      val repository = app.component.stopRepositoryProvider.get()
      // One stop is skipped for its time window and one for navigation, so the sheet can be
      // checked to offer only the first.
      for ((line, reason) in listOf("3 Harbour Road" to SkippedReason.IMPOSSIBLE_TIME_WINDOW, "12 Mill Lane" to SkippedReason.IMPOSSIBLE_NAVIGATION)) {
        repository.updateStop(stops().single { it.address.line1() == line }.copy(skippedReason = reason))
      }
    }
    settle()
    planning.composeAgain()
    planning.click(activity.getString(R.string.stops_cant_reach_time_window_error))
    settle()
    val include = navHost(activity).childFragmentManager.primaryNavigationFragment as IncludeStopsFragment
    // The sheet is recomposed like the planning screen before its nodes are read.
    include.composeAgain()
    // Only the stop skipped for its time window is offered; Include widens its window and closes the sheet.
    val texts = include.nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    assertTrue(texts.toString(), "3 Harbour Road" in texts && "12 Mill Lane" !in texts)
    include.click(activity.getString(R.string.stops_cant_be_reached_on_time_include_button))
    val level = { stops().single { it.address.line1() == "3 Harbour Road" }.optimizationFlags?.timeWindowExpansionLevel }
    // Up to five more settles, about fifteen seconds, while the level has not been written yet.
    repeat(5) { if (level() == null) settle() }
    // One Include raises the stop's expansion level from unset to 1.
    assertEquals(1, level())
    // The sheet closes on the main thread once the write is done.
    settle()
    assertTrue(navHost(activity).childFragmentManager.primaryNavigationFragment !is IncludeStopsFragment)
  }

  @Test
  fun changeAddressOnASearchedStopOpensThePickerWhoseAddressTheStopTakes() {
    val (activity, planning) = planning("change-address@example.com")
    // A stop added from the sheet's search, then its Change address.
    planning.type("Baker Str")
    planning.click("221B Baker Street")
    settle()
    planning.composeAgain()
    planning.click(activity.getString(R.string.change_address_action))
    settle()
    // The picker dialog is looked up among the nav host's child fragments, and the picker among
    // the dialog's own children.
    val dialog = navHost(activity).childFragmentManager.fragments.filterIsInstance<AddressPickerDialogFragment>().single()
    val picker = dialog.childFragmentManager.fragments.filterIsInstance<AddressPickerFragment>().single()
    picker.type("Downing")
    picker.click("10 Downing Street")
    settle()
    val lines = stops().map { it.address.line1() }
    // The picked address replaces the old one rather than adding a stop.
    assertTrue(lines.toString(), "10 Downing Street" in lines && "221B Baker Street" !in lines)
  }

  /** Types [text] into the screen's search field. */
  private fun Fragment.type(text: String) {
    // The field is looked up again after focusing, because the focus request can change the
    // semantics tree.
    val field = { nodes().first { SemanticsActions.SetText in it.config } }
    field().config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
    field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    // Settles so the search results arrive, then recomposes so they are in the tree for the next
    // click.
    settle()
    composeAgain()
  }
}
