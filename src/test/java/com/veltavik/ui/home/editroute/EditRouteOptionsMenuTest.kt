/*
 * Exercises the planning screen's route options dropdown under Robolectric. open() signs in,
 * creates one or more routes of two stops, opens MainActivity and recomposes the planning
 * fragment. Each test then picks an entry and checks repository data, started activities, share
 * intents or dialogs. The dropdown opens in its own popup window, so nodes() collects semantics
 * from every window, and taps advance the looper with runTasks rather than idle. The fields
 * activity, planning and routeId are set by open(), and the helpers rely on them, so open() has to
 * run first in every test.
 */
package com.veltavik.ui.home.editroute

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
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
import app.di5.AppComponent
import app.di5.DaggerAppComponent
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteVisibility
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.importer.ImportActivity
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.kit.ui.dialog.CircuitDialog
import com.veltavik.ui.MainActivity
import com.veltavik.ui.create.RouteCreateFragment
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.intent.IntentHandlerActivity
import com.veltavik.ui.releaseComposeDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The planning screen's route options: its header's options button and the dropdown's entries. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditRouteOptionsMenuTest {

  @Before
  fun setUp() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
    // releaseComposeDispatcher runs on every setUp.
    releaseComposeDispatcher()
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private val app get() = RuntimeEnvironment.getApplication() as CircuitApp
  /**
   * Reading any of these three before open() has run throws UninitializedPropertyAccessException.
   */
  private lateinit var activity: MainActivity
  private lateinit var planning: EditRouteFragment
  /**
   * Reassigned for each route created, so it names the last one. The share test later points it at
   * the imported route.
   */
  private lateinit var routeId: RouteId

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  private fun settle() = repeat(30) {
    Thread.sleep(100)
    idle()
  }

  /** Signs in, makes [routes] routes (the last one active) with two stops each and opens the app. */
  private fun open(email: String, routes: Int = 1) {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      // With routes = 2 the loop creates two routes, and routeId ends on the second.
      repeat(routes) {
        routeId = app.component.createRouteProvider.get()("Monday deliveries", true).routeId
        addStops()
      }
    }
    settle()
    // The cast fails at once if home is not the screen shown after opening.
    val home = activity.shown() as HomeFragment
    planning = home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment
    composeAgain()
  }

  private suspend fun addStops() {
    // Stops are placed at fixed points with geocode = false, so they keep those coordinates.
    for ((line, point) in listOf("12 Mill Lane" to Point(51.50, -0.12), "3 Harbour Road" to Point(51.52, -0.10))) {
      app.component.createStopProvider.get()(CreateStop.Params(routeId,
        address = GeocodedAddress(line, "London", null, "$line, London", "GB", point), geocode = false))
    }
  }

  /**
   * Null when the nav host has no primary fragment.
   */
  private fun MainActivity.shown(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

  /** Composes the planning screen afresh from its view model's state (see EditRouteFragmentTest). */
  private fun composeAgain() {
    val view = planning.requireView()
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

  private fun root(view: View?): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /** The compose nodes of every window: the screen's and the dropdown's popup. */
  private fun nodes(): List<SemanticsNode> {
    // Every window added through WindowManagerGlobal is listed by name. mapNotNull drops windows
    // with no compose root, such as dialogs built from plain views.
    val windows = WindowManagerGlobal.getInstance()
    return windows.viewRootNames.mapNotNull { root(windows.getRootView(it)) }
      .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
  }

  private fun clickables() = nodes().filter { SemanticsActions.OnClick in it.config }

  /**
   * Matches exact text among both Text entries and content descriptions, so icon-only buttons can
   * be found by their description.
   */
  private fun SemanticsNode.says(text: String) =
    (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
      config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text)

  /**
   * Runs the main looper's tasks one at a time: while the dropdown shows, its popup asks for a frame
   * after each frame, so the looper is never idle.
   */
  private fun runTasks() = repeat(300) { shadowOf(Looper.getMainLooper()).runOneTask() }

  private fun tap(text: String) {
    // The failure message lists every clickable's config to show what was actually on screen.
    val node = clickables().firstOrNull { it.says(text) }
    checkNotNull(node) { "no $text in ${clickables().map { it.config }}" }.config[SemanticsActions.OnClick].action!!.invoke()
    // Runs 300 single tasks instead of idling, because the open popup keeps the looper busy.
    runTasks()
  }

  /** The dropdown's entries, opened from the options button. */
  private fun menu(): List<String> {
    // Returns the texts of every clickable in every window, the screen's own buttons included, so
    // callers check for exact matches.
    tap(activity.getString(R.string.more_options))
    return clickables().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
  }

  /** Picks [entry] from the route's options menu and lets its job run. */
  private fun pick(entry: Int) {
    menu()
    tap(activity.getString(entry))
    // The menu tap has already run the popup's tasks; settle() then gives the entry's job real
    // time to finish.
    settle()
  }

  private fun confirm() {
    // The cast fails if the latest dialog is a different kind. Clicking the primary button
    // confirms it.
    val dialog = ShadowDialog.getLatestDialog() as CircuitDialog
    assertTrue(dialog.isShowing)
    dialog.primaryButton.performClick()
    settle()
  }

  private fun waypoints() = runBlocking {
    // Only waypoints count, so start and end stops never affect an emptiness check.
    app.component.stopRepositoryProvider.get().fetchStops(routeId, Freshness.SERVER_OR_FALLBACK)
  }.filter { it.type == StopType.WAYPOINT }

  private fun route(id: RouteId = routeId) =
    runBlocking { app.component.routeRepositoryProvider.get().fetchRoute(id, Freshness.SERVER_OR_FALLBACK).getOrNull() }

  /** The text the share sheet's intent sends. */
  private fun shared(): String {
    // nextStartedActivity consumes the chooser. The text is read from the intent wrapped in the
    // chooser's EXTRA_INTENT.
    val chooser = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    @Suppress("DEPRECATION")
    return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).getStringExtra(Intent.EXTRA_TEXT)!!
  }

  @Test
  fun theMenuOffersTheRoutesOptionsAndImportOpensTheImporterAndReoptimiseTheOptimiseTypes() {
    open("menu@example.com")
    val entries = menu()
    for (entry in listOf(R.string.more_options_share_route_title, R.string.route_edit_name_date, R.string.duplicate_route,
        R.string.clear_stops, R.string.delete_route, R.string.more_options_reoptimize_route_title,
        R.string.more_options_skip_optimization_title, R.string.more_options_remove_stops_title, R.string.import_spreadsheet,
        R.string.more_options_print_route_title)) {
      // A count of exactly one catches both a missing entry and one that appears twice across the
      // windows.
      assertTrue(activity.getString(entry) + " in " + entries, entries.count { it == activity.getString(entry) } == 1)
    }
    // The drawer button stays beside it.
    assertTrue(clickables().any { it.says(activity.getString(R.string.menu)) })

    // Import starts ImportActivity straight from the menu, so a tap alone is enough.
    tap(activity.getString(R.string.import_spreadsheet))
    assertEquals(ImportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

    pick(R.string.more_options_reoptimize_route_title)
    // Reoptimise asks for confirmation first; the test only checks that the dialog is showing.
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(dialog is CircuitDialog && dialog.isShowing)
  }

  @Test
  fun editNameAndDateRenamesTheRoute() {
    open("rename@example.com")
    pick(R.string.route_edit_name_date)
    val create = activity.shown() as RouteCreateFragment
    // The route create screen's first node that accepts SetText is the name field.
    val field = root(create.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
      .first { SemanticsActions.SetText in it.config }
    assertEquals("Monday deliveries", field.config.getOrNull(SemanticsProperties.EditableText)?.text)
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Tuesday deliveries"))
    idle()
    tap(activity.getString(R.string.save_changes_button))
    settle()
    assertEquals("Tuesday deliveries", route()?.title)
  }

  private fun routes() = runBlocking {
    // Fetches at most ten routes of the default collection; orEmpty turns a failure into an empty
    // list.
    app.component.routeRepositoryProvider.get().fetchRoutes(RouteCollection.Default, 10, Freshness.SERVER_OR_FALLBACK).getOrNull()
  }.orEmpty()

  @Test
  fun duplicateOpensTheRouteCreateScreenWhichCopiesTheRoute() {
    open("duplicate@example.com")
    pick(R.string.duplicate_route)
    assertTrue(activity.shown() is RouteCreateFragment)
    // The create screen's button has the same label as the menu entry, and tapping it makes the
    // copy, so two routes exist afterwards.
    tap(activity.getString(R.string.duplicate_route))
    settle()
    assertEquals(2, routes().size)
  }

  @Test
  fun aSharedRoutesLinkOpenedByAnotherDriverImportsItsStops() {
    open("sharer@example.com")
    pick(R.string.more_options_share_route_title)
    confirm()
    // substringAfter keeps the text after the first ": "; if there is none, it keeps the whole
    // text.
    val link = shared().substringAfter(": ")
    assertTrue(link, link.startsWith("https://routes.example/"))

    // A second driver, signed in on this device, opens the link on a fresh start of the app.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("receiver@example.com", "secret-pass")
    idle()
    // A new component and session component stand in for a fresh app start, so every provider
    // after this comes from the new graph.
    app.component = DaggerAppComponent(AppComponent(app))
    app.userSessionManager.createSessionComponent()
    // The link reaches the app as ACTION_VIEW. MainActivity is built next, and confirm() accepts
    // the import dialog it shows.
    Robolectric.buildActivity(IntentHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
    settle()
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle()
    confirm()
    val imported = routes()
    assertEquals(imported.toString(), listOf("Monday deliveries"), imported.map { it.title })
    routeId = imported.single().id
    // The lines are sorted so the check does not depend on the order in which stops were imported.
    assertEquals(listOf("12 Mill Lane", "3 Harbour Road"), waypoints().map { it.address.line1() }.sorted())
  }

  /** Leaves the route and its stops optimised, as an optimisation's result does. */
  private fun optimised() {
    // The route is marked optimised through the interactor. Each stop document under users, uid,
    // routes, routeId, stops then gets optimized set to true directly.
    runBlocking { app.component.updateRouteProvider.get()(id = routeId, markOptimized = true) }
    val uid = FirebaseAuth.getInstance().currentUser!!.uid
    FirebaseFirestore.getInstance().collection("users").document(uid).collection("routes").document(routeId.value)
      .collection("stops").get().result.documents.forEach { it.reference.update(mapOf("optimized" to true)).result }
    settle()
    composeAgain()
  }

  @Test
  fun shareLiveProgressMakesTheRoutePublicAndSendsItsProgressLink() {
    open("progress@example.com")
    optimised()
    pick(R.string.more_options_share_progress_title)
    // The shared text is decoded before matching because the link may be URL-encoded inside it.
    assertTrue(Uri.decode(shared()).contains("https://progress.routes.example/"))
    assertEquals(RouteVisibility.PUBLIC, route()?.visibility)
  }

  @Test
  fun clearAndRemoveStopsEmptyTheRoute() {
    open("clear@example.com")
    pick(R.string.clear_stops)
    confirm()
    assertTrue(waypoints().isEmpty())

    // Stops are added again so the second entry has something to remove.
    runBlocking { addStops() }
    settle()
    composeAgain()
    pick(R.string.more_options_remove_stops_title)
    confirm()
    assertTrue(waypoints().isEmpty())
  }

  @Test
  fun deleteRemovesTheRoute() {
    // Two routes are made, so deleting the active one still leaves one behind.
    open("delete@example.com", routes = 2)
    pick(R.string.delete_route)
    confirm()
    assertNull(route())
  }

  @Test
  fun undoOptimisationPlansTheRouteAgainAndSkipOptimisationAdjustsIt() {
    open("undo@example.com")
    optimised()
    pick(R.string.undo_optimization_button_title)
    confirm()
    // Undo asks for confirmation; after it the stored route state is no longer optimised.
    assertFalse(route()!!.state.isOptimized())

    composeAgain()
    pick(R.string.more_options_skip_optimization_title)
    // Skip optimisation shows the optimizing dialog with the adjusting title instead of the usual
    // one.
    assertEquals(activity.getString(R.string.adjusting_route_title), planning.optimizingDialog?.title)
  }
}
