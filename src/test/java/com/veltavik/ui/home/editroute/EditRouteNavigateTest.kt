/*
 * Drives the planning screen under Robolectric through its Navigate action on a started route, for
 * two navigation app choices. startedRoute signs a new user in, writes settings and the chosen
 * navigation app, builds a two-stop route through the app's own interactors, opens MainActivity
 * and taps the start button. Each test then taps Navigate and checks what Robolectric's shadows
 * recorded: started services, started activities and posted notifications. The compose semantics
 * tree is read directly, so the fragment is recomposed with composeAgain after each state change.
 * idle, settle and settleUntil mix real sleeps with main-looper idling because the app's work also
 * runs on other threads.
 */
package com.veltavik.ui.home.editroute

import android.Manifest
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.background.navigation.NavigationService
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.NavigationApp
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.kit.result.getOrThrow
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import navigation.terms.NavigationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/**
 * Navigate on a stop's details of a started route (two stops, signed in from the start): the stop
 * goes to the chosen navigation app through the navigation service, or to in-app guidance when the
 * features allow it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditRouteNavigateTest {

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
   * Signs out after every test so the current user never carries over into the next test in the
   * same JVM.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Advances the paused main looper's clock by two seconds and runs every task due in that window,
   * delayed posts included.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  /**
   * Thirty rounds of a 100 ms real sleep followed by idle() take at least three seconds, so other
   * threads can post results that the next idle() then runs.
   */
  private fun settle() = repeat(30) {
    Thread.sleep(100)
    idle()
  }

  /** As [settle], until [done] holds or twenty seconds have passed (a full run's JVM may be slow). */
  private fun settleUntil(done: () -> Boolean) {
    // 200 tries of 100 ms make the twenty seconds. It returns as soon as done holds; on timeout it
    // just falls through and leaves the caller's assertions to report the failure.
    for (attempt in 0 until 200) {
      if (done()) return
      Thread.sleep(100)
      idle()
    }
  }

  private val app get() = RuntimeEnvironment.getApplication() as CircuitApp

  /** Signs in with the navigation app chosen, makes a route of two stops, opens home and starts the route. */
  private fun startedRoute(email: String, navigationApp: NavigationApp): EditRouteFragment {
    // The sign-in task is not awaited; idle() runs whatever it posts to the main looper.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    // What the login screen does once signed in: the sign-in's A/B groups are allocated.
    runBlocking { app.userSessionManager.loggedIn() }
    // setup() takes the activity through create, start and resume, then idle() runs what those
    // steps posted.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    runBlocking {
      // Settings are written before the navigation app, and the stops are added before the route
      // is marked optimised, which is the state from which the start button is tapped.
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      app.component.updateSettingsProvider.get().setNavigationApp(navigationApp)
      val route = app.component.createRouteProvider.get()("Navigated deliveries", true)
      for ((line, point) in listOf("12 Mill Lane" to Point(51.50, -0.12), "3 Harbour Road" to Point(51.52, -0.10))) {
        // Each stop carries its own point and geocode = false, so both stops keep the fixed
        // coordinates given here.
        app.component.createStopProvider.get()(CreateStop.Params(route.routeId,
          address = GeocodedAddress(line, "London", null, "$line, London", "GB", point), geocode = false))
      }
      app.component.updateRouteProvider.get()(id = route.routeId, markOptimized = true)
    }
    // Lets the new route reach the screen before the fragments are looked up.
    settle()
    // Home is the nav host's primary fragment, and the planning screen sits in home's
    // fragment_container. Either cast throws at once if another screen is showing.
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as HomeFragment
    val planning = home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment
    // Recomposes before the tap so the start button is in the semantics tree, and again afterwards
    // so the caller sees the started route's layout.
    planning.composeAgain()
    planning.click(app.getString(R.string.start_route_button_title))
    settle()
    planning.composeAgain()
    return planning
  }

  /** Composes the screen afresh from the view model's state (see EditRouteFragmentTest). */
  private fun EditRouteFragment.composeAgain() {
    // The view is removed and added back at the same index, which makes it attach again; idle()
    // runs that work.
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

  /**
   * EXACTLY holds measure to the given size, here the view's current width or height.
   */
  private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

  /**
   * Depth-first search that returns the first compose root under view, or null if there is none.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun EditRouteFragment.click(label: String) {
    // mergingEnabled merges a button's child text into its clickable node. The label must equal
    // one Text entry exactly.
    val button = root(requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
      SemanticsActions.OnClick in node.config &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
    // Invokes the node's onClick lambda directly, with no touch event. A missing button fails with
    // "no" followed by the label.
    checkNotNull(button) { "no $label" }.config[SemanticsActions.OnClick].action!!.invoke()
  }

  @Test
  fun withWazeNavigateRunsTheNavigationServiceWhichOpensWazeAtTheStopAndItsNotificationsDoneMarksTheStopDone() {
    // Registers the external app's package so it counts as installed, and grants the overlay
    // permission through ShadowSettings.
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
      packageName = "com.waze"
      applicationInfo = ApplicationInfo().apply { packageName = "com.waze"; enabled = true }
    })
    ShadowSettings.setCanDrawOverlays(true)
    val planning = startedRoute("waze-driver@example.com", NavigationApp.WAZE)
    // The next stop is read from the local snapshot before the tap so its coordinates and title
    // can be compared later.
    val stop = runBlocking { app.component.getActiveRouteSnapshotProvider.get().get(Freshness.LOCAL) }.getOrThrow().stops!!.nextStop()!!
    planning.click(app.getString(R.string.navigate_to_stop_button))
    settle()
    // Waits until a startService call has been recorded.
    settleUntil { shadowOf(app).peekNextStartedService() != null }

    // nextStartedService removes the intent from the shadow's queue, whereas peek leaves it in
    // place.
    val started = shadowOf(app).nextStartedService
    assertEquals(NavigationService::class.java.name, started.component?.className)
    // Robolectric only records started services, so the service is built from the recorded intent
    // and given start id 1.
    val service = Robolectric.buildService(NavigationService::class.java, started).create().startCommand(0, 1)
    settle()
    val waze = shadowOf(app).nextStartedActivity
    assertEquals("com.waze", waze.`package`)
    val (lat, lng) = (stop.address as GeocodedAddress).point
    // The ll parameter is "lat,lng" in Kotlin's Double formatting; a point of 51.50, -0.12 gives
    // "51.5,-0.12".
    assertEquals("$lat,$lng", waze.data!!.getQueryParameter("ll"))

    // The notification names the stop; its done (delivered) button goes back to the service.
    val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    assertEquals(stop.address.line1(), notification.extras.getCharSequence("android.title").toString())
    // The notification's big RemoteViews are inflated into a throwaway FrameLayout to get real
    // views. Clicking the done button fires its intent, which is recorded as a started service.
    notification.bigContentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.notification_success_button)!!.performClick()
    // The done intent goes to the same service instance as start id 2.
    service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
    settle()
    // Reads the stop back so the check covers the attempt as it was saved.
    val saved = runBlocking { app.component.stopRepositoryProvider.get().fetchStop(stop.id, Freshness.SERVER_OR_FALLBACK) }
    assertEquals(Attempt.SUCCEEDED, saved.getOrNull()!!.delivery.attempt)
  }

  @Test
  fun withTheInAppNavigatorAndNoSubscriptionNavigateStartsNoInAppGuidance() {
    // Location permission is granted, so the in-app navigator is the one being tested.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val planning = startedRoute("unpaid-navigator@example.com", NavigationApp.INTERNAL)
    planning.click(app.getString(R.string.navigate_to_stop_button))
    settle()
    settleUntil { shadowOf(app).peekNextStartedService() != null }
    // The internal navigation manager is not showing a stop event, meaning no in-app guidance
    // began.
    assertFalse(app.component.internalNavigationManagerProvider.get().navigationStateFlow.value is NavigationEvent.StopEvent)
    // The other branch: the stop goes to the navigation service.
    assertEquals(NavigationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
  }
}
