/*
 * Drives the Compose planning screen inside the real MainActivity, with Firebase, the app's
 * component and Robolectric's shadows in place of a device. planning() creates a signed-in user
 * and a route of the given stops through the app's interactors, waits for the route snapshot, then
 * takes EditRouteFragment from home's container and composes it again. Tests read and act on the
 * screen through the Compose semantics nodes under the fragment's RootForTest, reach dialogs
 * through ShadowDialog, and check results in the stop repository or in Firestore. composeAgain()
 * has to follow every state change a test wants to see, because otherwise the screen keeps what it
 * last composed.
 */
package com.veltavik.ui.home.editroute

import android.Manifest
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.veltavik.kit.ui.dialog.CircuitDialog
import org.robolectric.shadows.ShadowDialog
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
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import androidx.compose.ui.text.AnnotatedString
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.repository.Freshness
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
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
import playservices.PlayServicesApp
import java.io.File
import java.time.Duration

/** The route-planning screen in home's container, signed in with a route of two stops. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditRouteFragmentTest {

  /**
   * Runs before each test; the id and client token are set first because sdkInitialize reads them.
   */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  /**
   * Registers androidx startup's InitializationProvider so that its initializers have run before
   * the activity is built.
   */
  @Before
  fun processLifecycle() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  /**
   * Signs out the shared FirebaseAuth instance, so each test creates and signs in its own user.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Two seconds of main-looper time for each call.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  /** The route snapshot is sampled on a background dispatcher in real time: waits for it on the main looper. */
  private fun settle() = repeat(30) {
    // 30 rounds: about 3 s of real time for background work, and 60 s of looper time for posted
    // and delayed work.
    Thread.sleep(100)
    idle()
  }

  /**
   * Set by planning() and read later by the tests and by optimise(); it is lateinit, so reading it
   * before planning() throws.
   */
  private lateinit var routeId: RouteId

  /** Signs in, makes a route with its stops (two by default) through the app's own interactors and opens the app. */
  private fun planning(
    email: String,
    extraStops: Int = 0,
    stops: List<Pair<String, Point>> = listOf("12 Mill Lane" to Point(51.50, -0.12), "3 Harbour Road" to Point(51.52, -0.10)),
  ): Pair<MainActivity, EditRouteFragment> {
    // Creating the user also signs it in before the activity starts.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = app.component.createRouteProvider.get()("Monday deliveries", true)
      // Kept so that later repository reads and Firestore paths can find this route.
      routeId = route.routeId
      // Each extra stop lies 0.001° further north, so with extraStops = 9 the last one is at
      // 51.509 and the route has eleven stops with the two defaults.
      val extra = (1..extraStops).map { "$it Quay Street" to Point(51.50 + it / 1000.0, -0.11) }
      // Stops are created one at a time in list order, the given stops first and then the extras.
      for ((line, point) in stops + extra) {
        app.component.createStopProvider.get()(CreateStop.Params(route.routeId,
          address = GeocodedAddress(line, "London", null, "$line, London", "GB", point), geocode = false))
      }
    }
    settle()
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as HomeFragment
    val planning = home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment
    // Composes once so the screen shows the route that was just created.
    planning.composeAgain()
    return activity to planning
  }

  /**
   * Composes the screen afresh from the view model's state: the ComposeView drops its composition
   * when detached and composes again when attached. Compose's frame clock stays with the first
   * test's Choreographer in a JVM, so later tests see no recomposition from state changes.
   */
  private fun EditRouteFragment.composeAgain() {
    val view = requireView()
    val parent = view.parent as ViewGroup
    // Keeps the view's index so that re-adding it puts it back in the same place among its
    // siblings.
    val index = parent.indexOfChild(view)
    // Removing and then adding the view detaches and re-attaches it, and that is what makes the
    // ComposeView compose again.
    parent.removeViewAt(index)
    parent.addView(view, index)
    idle()
    // Re-attached, the compose view's root can stay unmeasured: lays it out again at its size.
    (view as ViewGroup).getChildAt(0).forceLayout()
    view.forceLayout()
    // Measures at the size the view already had; EXACTLY leaves the compose root no size of its
    // own to choose.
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
   * Unmerged nodes, so each Text keeps its own node and texts() lists them one by one.
   */
  private fun EditRouteFragment.nodes(): List<SemanticsNode> =
    root(requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

  /**
   * Every text on the screen in semantics-tree order, which several tests treat as the order on
   * screen.
   */
  private fun EditRouteFragment.texts(): List<String> =
    nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

  private fun EditRouteFragment.click(label: String) {
    // Uses merged nodes, so a button's label sits on the same node as its click action.
    val button = nodes(mergingEnabled = true).firstOrNull { node ->
      SemanticsActions.OnClick in node.config &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
    // On failure, the message names the label and every text that was seen.
    checkNotNull(button) { "no $label in ${texts()}" }.config[SemanticsActions.OnClick].action!!.invoke()
  }

  private fun EditRouteFragment.nodes(mergingEnabled: Boolean) =
    root(requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled)

  private fun MainActivity.snapshot(name: String) {
    val root = window.decorView
    // A bitmap at the decor view's current size; createBitmap throws if either size is zero.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // Writes under target/ relative to the working directory and replaces an earlier image of the
    // same name; PNG is lossless, so the quality of 100 has no effect.
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  @Test
  fun homeShowsThePlanningScreenWithTheRoutesStops() {
    val (activity, planning) = planning("shown@example.com")
    activity.snapshot("planning-screen")
    val texts = planning.texts()
    assertTrue(texts.toString(), texts.contains("Monday deliveries"))
    assertTrue(texts.toString(), texts.contains("12 Mill Lane"))
    assertTrue(texts.toString(), texts.contains("3 Harbour Road"))
    // The route is not optimised yet, so the optimise button shows.
    assertTrue(texts.toString(), texts.contains(activity.getString(R.string.stops_optimize_button_title)))
  }

  @Test
  fun optimiseOffersTheOptimiseTypesOfTheRoute() {
    val (activity, planning) = planning("optimiser@example.com")
    planning.click(activity.getString(R.string.stops_optimize_button_title))
    settle()
    // The optimise button opens a dialog listing the choices.
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(dialog is CircuitDialog && dialog.isShowing)
    val texts = dialog.window!!.decorView.allTexts()
    assertTrue(texts.toString(), texts.contains(activity.getString(R.string.reoptimize_title)))
    assertTrue(texts.toString(), texts.contains(activity.getString(R.string.reoptimize_remaining_name)))
    assertTrue(texts.toString(), texts.contains(activity.getString(R.string.restart_route_title)))
  }

  @Test
  fun searchAddsThePickedAddressAsAStop() {
    val (activity, planning) = planning("searcher@example.com")
    // Kept as a function so the field's node is looked up again each time, because an action can
    // recompose the tree.
    val field = { planning.nodes(mergingEnabled = true).first { SemanticsActions.SetText in it.config } }
    // Focuses the field before setting its text, as a user typing would.
    field().config[SemanticsActions.RequestFocus].action!!.invoke()
    field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Baker Str"))
    settle()
    // Composes again so the search results appear.
    planning.composeAgain()
    // Picking the result adds it to the route as a stop.
    planning.click("221B Baker Street")
    settle()
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    // Checks the stop repository, not the screen.
    val stops = runBlocking { app.component.stopRepositoryProvider.get().fetchStops(routeId, Freshness.SERVER_OR_FALLBACK) }
    assertTrue(stops.toString(), stops.any { it.address.line1() == "221B Baker Street" })
    // Done closes the search, after which the list has to show the new stop.
    planning.click(activity.getString(R.string.done))
    settle()
    planning.composeAgain()
    val listed = planning.nodes(mergingEnabled = true).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    assertTrue(listed.toString(), "221B Baker Street" in listed)
  }

  @Test
  fun searchForAnUnknownAddressSaysInWordsThatNothingWasFound() {
    val (_, planning) = planning("nowhere@example.com")
    val field = { planning.nodes(mergingEnabled = true).first { SemanticsActions.SetText in it.config } }
    field().config[SemanticsActions.RequestFocus].action!!.invoke()
    field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Qwzx Nowhere"))
    settle()
    planning.composeAgain()
    val texts = planning.texts()
    // These two texts are literal English strings.
    assertTrue(texts.toString(), texts.containsAll(listOf("No results", "Try another address or check the spelling.")))
  }

  /** Marks the route optimised, as an optimisation's result leaves it. */
  private fun optimise() {
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    // Marks the route optimised directly through the update interactor, without running an
    // optimisation.
    runBlocking { app.component.updateRouteProvider.get()(id = routeId, markOptimized = true) }
    settle()
    // Reads the route back to confirm the mark was stored.
    val route = runBlocking { app.component.routeRepositoryProvider.get().refreshRoute(routeId) }
    assertTrue(route.toString(), route.state.isOptimized())
  }

  @Test
  fun theSheetOffersTheRouteActionsOfTheRoutesStateAndLoadVehicleOpensItsScreen() {
    val (activity, planning) = planning("actions@example.com")
    val optimize = activity.getString(R.string.stops_optimize_button_title)
    val loadVehicle = activity.getString(R.string.load_vehicle_button_title)
    val start = activity.getString(R.string.start_route_button_title)
    assertTrue(planning.texts().contains(optimize))
    // Start is not offered before the route is optimised.
    assertFalse(planning.texts().contains(start))

    optimise()
    planning.composeAgain()
    val texts = planning.texts()
    assertTrue(texts.toString(), texts.containsAll(listOf(loadVehicle, start)))
    // Once the route is optimised, Load vehicle and Start take the place of the optimise button.
    assertFalse(texts.toString(), texts.contains(optimize))

    planning.click(loadVehicle)
    settle()
    val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
    // Load vehicle moves the activity's top-level nav controller, not home's container.
    assertEquals(R.id.load_vehicle, nav.currentDestination?.id)
  }

  @Test
  fun startingTheRouteOpensTheNextStopsDetailsWithItsHeaderAndActionsAndDeleteRemovesIt() {
    val (activity, planning) = planning("details@example.com")
    optimise()
    planning.composeAgain()
    planning.click(activity.getString(R.string.start_route_button_title))
    settle()
    planning.composeAgain()
    val texts = planning.texts()
    // A pending waypoint: Navigate, Make next only for a stop that is not already first, Failed and
    // Delivered, then Edit, Duplicate and Delete; no Edit end location and no Finish route.
    for (label in listOf(R.string.navigate_to_stop_button, R.string.failed_button, R.string.edit_stop_button,
        R.string.duplicate_stop_title, R.string.delete_stop_action_title)) {
      // The message names the label that is missing, along with all the texts.
      assertTrue(activity.getString(label) + " in " + texts, texts.contains(activity.getString(label)))
    }
    // The header: the stop's address and its place among the route's two stops, counted from 1.
    val place = Regex(activity.getString(R.string.stop_position_x_of_y, "1", "2") + ".*")
    // Matches the string for stop 1 of 2 at the start of a text, with anything after it.
    assertTrue(texts.toString(), texts.any { it.matches(place) })
    assertFalse(texts.toString(), texts.contains(activity.getString(R.string.edit_end_location_button)))
    // The opened stop is already first, so Make next is not shown.
    assertFalse(texts.toString(), texts.contains(activity.getString(R.string.stops_make_next_button_title)))

    planning.click(activity.getString(R.string.delete_stop_action_title))
    settle()
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    val stops = runBlocking { app.component.stopRepositoryProvider.get().fetchStops(routeId, Freshness.SERVER_OR_FALLBACK) }
    // Two waypoints were created, so one is left; counting only WAYPOINT stops leaves other stop
    // types out.
    assertEquals(1, stops.count { it.type == com.veltavik.core.entity.StopType.WAYPOINT })
  }

  @Test
  fun theListPutsTheEndBeforeThePlannedStopsAndLeadsWithTheDoneStopsOnceDriven() {
    val (activity, planning) = planning("order@example.com")
    val stops = listOf("12 Mill Lane", "3 Harbour Road")
    var texts = planning.texts()
    // Planning: the start, then the end (a round trip), then the stops.
    val roundTrip = texts.indexOf(activity.getString(R.string.round_trip))
    // The current-location start placeholder comes before the round-trip end.
    assertTrue(texts.toString(), texts.indexOf(activity.getString(R.string.start_location_current_placeholder_title)) in 0 until roundTrip)
    // Each stop's text comes after the end.
    assertTrue(texts.toString(), stops.all { texts.indexOf(it) > roundTrip })

    optimise()
    planning.composeAgain()
    planning.click(activity.getString(R.string.start_route_button_title))
    settle()
    planning.composeAgain()
    // The next stop's details are open: it is delivered, and back leads to the list.
    val delivered = planning.texts().first { it in stops }
    planning.click(activity.getString(R.string.delivered_button))
    settle()
    // Back leaves the details and returns to the list.
    activity.onBackPressedDispatcher.onBackPressed()
    settle()
    planning.composeAgain()
    texts = planning.texts()
    // Once the route has been driven, the start shows a different placeholder, and the delivered
    // stop now comes before it.
    val start = texts.indexOf(activity.getString(R.string.start_location_placeholder_title))
    assertTrue(texts.toString(), texts.indexOf(delivered) in 0 until start)
    assertTrue(texts.toString(), texts.indexOf(stops.single { it != delivered }) > start)
  }

  @Test
  fun anOptimisedRouteOfElevenStopsIsBlockedUntilItsOptimisationIsUndone() {
    // 2 default stops + 9 extra = 11 stops.
    val (activity, planning) = planning("blocked@example.com", extraStops = 9)
    val title = activity.getString(R.string.blocked_access_title)
    // While the route is not optimised, nothing is blocked.
    assertFalse(planning.texts().contains(title))

    optimise()
    planning.composeAgain()
    // Optimised with eleven stops, the blocked-access card shows.
    assertTrue(planning.texts().toString(), planning.texts().contains(title))

    // Closing the card undoes the optimisation: the route is planned again and free.
    val close = planning.nodes(mergingEnabled = true).first { node ->
      SemanticsActions.OnClick in node.config &&
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(activity.getString(R.string.generic_close))
    }
    // Calls the close button's click action, which it found by its content description.
    close.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
    planning.composeAgain()
    val texts = planning.texts()
    assertFalse(texts.toString(), texts.contains(title))
    // The optimise button is back, so the route is no longer optimised.
    assertTrue(texts.toString(), texts.contains(activity.getString(R.string.stops_optimize_button_title)))
  }

  @Test
  fun optimiseFromTheCurrentLocationOrdersTheStopsAlongTheLineAndWithoutALocationSaysItIsUnavailable() {
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    // Grants the location permissions through the shadow app.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    // Installs the packages that PlayServicesApp lists and binds PlayServicesApp's location
    // service to its location intent.
    PlayServicesApp.packages().forEach { shadowOf(app.packageManager).installPackage(it) }
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
      PlayServicesApp.locationIntent(), PlayServicesApp.LOCATION_COMPONENT, PlayServicesApp.locationService(app))
    // Five stops eastwards along a line from where the driver will be, added out of order.
    val names = (1..5).map { "$it Canal Walk" }
    // Stop n is at longitude -0.20 + n/100, so stops 1 to 5 run from -0.19 to -0.15 at latitude
    // 51.50, east of the driver's later position at -0.20. They are created in the order 3, 1, 5,
    // 2, 4.
    val (activity, planning) = planning("located@example.com",
      stops = listOf(3, 1, 5, 2, 4).map { names[it - 1] to Point(51.50, -0.20 + it / 100.0) })
    // Opens the optimise choices, walks up from the remaining-stops label to the nearest ancestor
    // that holds a radio button, clicks it, and confirms.
    val optimiseRemaining = {
      planning.click(activity.getString(R.string.stops_optimize_button_title))
      settle()
      val choices = ShadowDialog.getLatestDialog().window!!.decorView
      val remaining = choices.allViews().first { it is TextView && it.text == activity.getString(R.string.reoptimize_remaining_name) }
      generateSequence(remaining) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.radioButton) }.performClick()
      choices.findViewById<View>(R.id.primaryButton)!!.performClick()
      settle()
    }

    // No location has been simulated yet, so the current-location error shows.
    optimiseRemaining()
    val unavailable = ShadowDialog.getLatestDialog()
    assertTrue(unavailable.window!!.decorView.allTexts().contains(activity.getString(R.string.optimisation_error_current_location_title)))
    // Dismissed so that the next getLatestDialog call finds the choices dialog.
    unavailable.dismiss()

    // Places the driver at 51.50, -0.20, the west end of the line.
    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
      Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.50; longitude = -0.20 })
    optimiseRemaining()
    val uid = FirebaseAuth.getInstance().currentUser!!.uid
    val documents = FirebaseFirestore.getInstance().collection("users").document(uid).collection("routes")
      .document(routeId.id).collection("stops").get().result.documents
    // Sorted by arrival time in Firestore, the stops have to run 1 to 5, nearest first and moving
    // east.
    val optimised = documents.filter { it.getString("addressLineOne") in names }.sortedBy { it.getLong("arrivalTime") }
    assertEquals(names, optimised.map { it.getString("addressLineOne") })
    planning.composeAgain()
    // The screen lists the stops in the same order.
    assertEquals(names, planning.texts().filter { it in names })
  }

  /**
   * The view and all of its descendants, depth first, with each parent before its children.
   */
  private fun View.allViews(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allViews() } else emptyList()

  /**
   * Collects the text of every TextView under the view, depth first, buttons included.
   */
  private fun View.allTexts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
    else -> emptyList()
  }
}
