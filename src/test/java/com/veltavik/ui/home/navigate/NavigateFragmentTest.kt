/*
 * Runs the whole app under Robolectric: a MainActivity with the application's real component, a
 * user created through FirebaseAuth, and a two-stop route made, optimised and optionally started
 * through the component's own interactors. Each test calls home() for the activity and
 * HomeFragment, then driving() to place NavigateFragment in home's container, then composeAgain()
 * before reading merged Compose semantics for texts and click actions. Results are checked through
 * the internal navigation manager's state flow or the next service Robolectric records as started.
 * routeId is the only state home() leaves for later assertions.
 */
package com.veltavik.ui.home.navigate

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrThrow
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import navigation.terms.NavigationEvent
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
 * Signed in with a started route of two stops: the driving screen, built by the activity's fragment factory in
 * home's container, lists the stops, and its Navigate guides in the app or hands the stop to the chosen app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigateFragmentTest {

  @Before
  fun facebookSdk() {
    // Both values are set before sdkInitialize, which runs ahead of the activity built in home().
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Before
  fun processLifecycle() {
    // Robolectric does not create content providers by itself, so this runs the androidx.startup
    // initializers registered under the app's authority, as process start would.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Moves the paused main looper's clock two seconds ahead and runs every task due by then.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  /** The route snapshot is sampled on a background dispatcher in real time: waits for it on the main looper. */
  private fun settle() = repeat(30) {
    // Real sleeps let background work finish: 30 rounds take about three seconds of wall time and
    // sixty seconds of looper time.
    Thread.sleep(100)
    idle()
  }

  /** Signs in, makes a route of two stops through the app's own interactors, optimised, and opens the app at home. */
  private lateinit var routeId: RouteId

  /**
   * Returns the activity and the home fragment. started begins driving the route, paid records a
   * subscription, and navigationApp becomes the chosen navigation app.
   */
  private fun home(email: String, navigationApp: NavigationApp, started: Boolean = false, paid: Boolean = false): Pair<MainActivity, HomeFragment> {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    // createUserWithEmailAndPassword returns a Task; idling gives its completion callbacks on the
    // main looper a chance to run.
    idle()
    if (paid) {
      // What the login screen does once signed in (the A/B groups), and the account's subscription
      // as the backend records a store purchase: in-app guidance needs both.
      runBlocking { (RuntimeEnvironment.getApplication() as CircuitApp).userSessionManager.loggedIn() }
      FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).set(
        mapOf("subscriptionV2" to mapOf("subscriptionState" to "paid", "validUntil" to System.currentTimeMillis() + 86_400_000L)),
        SetOptions.merge())
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = app.component.createRouteProvider.get()("Tuesday deliveries", true)
      for ((line, point) in listOf("12 Mill Lane" to Point(51.50, -0.12), "3 Harbour Road" to Point(51.52, -0.10))) {
        app.component.createStopProvider.get()(CreateStop.Params(route.routeId,
          address = GeocodedAddress(line, "London", null, "$line, London", "GB", point), geocode = false))
      }
      // Kept for the service test, which fetches the stops to check the forced stop's address.
      routeId = route.routeId
      // The route is marked optimised directly through the repository, without running an
      // optimisation.
      optimised(app, route.routeId)
      if (started) app.component.startDrivingRouteProvider.get()(route.routeId)
      app.component.updateSettingsProvider.get().setNavigationApp(navigationApp)
    }
    // Waits for the route snapshot, which arrives on a background dispatcher, before home is
    // looked up.
    settle()
    // Home is the nav host's primary navigation fragment; the cast throws if another destination
    // is showing.
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as HomeFragment
    return activity to home
  }

  /** The route as an optimisation leaves it. */
  private suspend fun optimised(app: CircuitApp, routeId: RouteId) {
    // The cast reaches fetchRoute and updateRoute on the app's repository class and throws if the
    // provider yields another type.
    val routes = app.component.routeRepositoryProvider.get() as app.repository.RouteRepository
    val route = routes.fetchRoute(routeId, Freshness.LOCAL).getOrThrow()
    routes.updateRoute(route.copy(state = route.state.copy(optimization = OptimizationState.OPTIMIZED)))
  }

  private fun HomeFragment.screen(): Fragment = childFragmentManager.findFragmentById(R.id.fragment_container)!!

  /** Shows the driving screen in home's container; the activity's fragment factory builds it. */
  private fun HomeFragment.driving(): Fragment {
    // Replacing by class lets the fragment manager's factory construct NavigateFragment; commitNow
    // applies the change at once, and settle waits for its data.
    childFragmentManager.beginTransaction().replace(R.id.fragment_container, NavigateFragment::class.java, null).commitNow()
    settle()
    return screen()
  }

  /**
   * Composes the screen afresh from the view model's state: Compose's frame clock stays with the
   * first test's Choreographer in a JVM, so later tests see no recomposition from state changes.
   * The driving screen keeps its composition while detached, so it is disposed first; attached
   * again, the view composes anew.
   */
  private fun Fragment.composeAgain() {
    val view = requireView()
    (view as? ComposeView)?.disposeComposition()
    // Detaching and reattaching at the same index keeps the view's place among its siblings while
    // giving it a new composition.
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
   * Depth-first search for the first view implementing RootForTest, the Compose test hook; it
   * returns null if the hierarchy holds none, and nodes() then throws.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun Fragment.nodes(): List<SemanticsNode> =
    root(requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

  private fun Fragment.texts(): List<String> =
    nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

  private fun Fragment.click(label: String) {
    // Picks the first node in tree order that has a click action and a text exactly equal to the
    // label; the failure message lists every text on screen.
    val button = nodes().firstOrNull { node ->
      SemanticsActions.OnClick in node.config &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
    checkNotNull(button) { "no $label in ${texts()}" }.config[SemanticsActions.OnClick].action!!.invoke()
  }

  @Test
  fun theDrivingScreenListsTheStopsAndItsNavigateGuidesThroughTheNavigationSdk() {
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    // Fine location is granted before home(), so the activity finds the permission already held.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val (activity, home) = home("navigate-driver@example.com", NavigationApp.INTERNAL, started = true, paid = true)
    val driving = home.driving()
    assertTrue(driving.toString(), driving is NavigateFragment)
    driving.composeAgain()
    val texts = driving.texts()
    assertTrue(texts.toString(), texts.contains("Tuesday deliveries"))
    assertTrue(texts.toString(), texts.contains("12 Mill Lane"))
    assertTrue(texts.toString(), texts.contains("3 Harbour Road"))

    // Clicks the first Navigate in tree order; after settling, the internal navigation manager
    // should be travelling to a stop.
    driving.click(activity.getString(R.string.navigate))
    settle()
    val state = app.component.internalNavigationManagerProvider.get().navigationStateFlow.value
    assertTrue(state.toString(), state is NavigationEvent.StopEvent.Travelling)
  }

  @Test
  fun withAnotherNavigationAppNavigateHandsTheRowsStopToTheNavigationService() {
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    val (activity, home) = home("navigate-waze-driver@example.com", NavigationApp.WAZE, started = true)
    val driving = home.driving()
    assertTrue(driving.toString(), driving is NavigateFragment)
    driving.composeAgain()
    val nodes = driving.nodes()
    // Index of the second stop's row in tree order; the Navigate found from there on is the one on
    // that row, not the first stop's.
    val row = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "3 Harbour Road" } }
    val navigate = nodes.drop(row).first { node ->
      node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == activity.getString(R.string.navigate) }
    }
    navigate.config[SemanticsActions.OnClick].action!!.invoke()
    settle()

    // Robolectric records started services; the next one must target NavigationService with a
    // forceStop extra naming the clicked stop.
    val intent = shadowOf(app).nextStartedService
    assertEquals(com.veltavik.background.navigation.NavigationService::class.java.name, intent.component!!.className)
    val stopId = intent.getParcelableExtra<StopId>("forceStop")!!
    val stops = runBlocking { app.component.stopRepositoryProvider.get().fetchStops(routeId, Freshness.SERVER_OR_FALLBACK) }
    assertEquals("3 Harbour Road", stops.single { it.id == stopId }.address.line1())
    val state = app.component.internalNavigationManagerProvider.get().navigationStateFlow.value
    // Handing the stop to the service leaves the internal navigation manager outside any stop
    // event.
    assertTrue(state.toString(), state !is NavigationEvent.StopEvent)
  }

  @Test
  fun aRowOpensTheStopsDetailsWithItsPlaceAndOutcomeActions() {
    val (activity, home) = home("navigate-details@example.com", NavigationApp.WAZE, started = true)
    val driving = home.driving()
    driving.composeAgain()
    // Clicking the row's address opens the details, and the screen is composed again so they can
    // be read.
    driving.click("3 Harbour Road")
    settle()
    driving.composeAgain()
    val texts = driving.texts()
    // Expects a position such as "Stop 2 of 2"; the regex rejects "Stop 0".
    assertTrue(texts.toString(), texts.any { it.matches(Regex("Stop [1-9]\\d* of \\d+")) })
    for (label in listOf(R.string.failed_button, R.string.delivered_button, R.string.edit_stop_button, R.string.delete_stop_action_title)) {
      assertTrue(texts.toString(), texts.contains(activity.getString(label)))
    }
    // The route's finish action is not offered on a stop's details.
    assertFalse(texts.toString(), texts.contains(activity.getString(R.string.finish_route_button_title)))
  }
}
