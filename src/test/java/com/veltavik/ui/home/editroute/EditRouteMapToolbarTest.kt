package com.veltavik.ui.home.editroute

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AbstractComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import app.camera.CameraBounds
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.NavigationApp
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrThrow
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationAudioState
import com.veltavik.ui.home.editroute.map.MapViewMode
import com.veltavik.utils.app.AppCloseIntentionService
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
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/**
 * The toolbars over the planning screen's map (`OverviewMapToolbarLayout` and
 * `InternalNavigationMapToolbarLayout`), on the screen as home opens it, signed in with a route of
 * two stops.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditRouteMapToolbarTest {

  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Before
  fun processLifecycle() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

  /** The route snapshot is sampled on a background dispatcher in real time: waits for it on the main looper. */
  private fun settle() = repeat(30) {
    Thread.sleep(100)
    idle()
  }

  /** As [settle], until [done] holds or twenty seconds have passed (a full run's JVM may be slow). */
  private fun settleUntil(done: () -> Boolean) {
    for (attempt in 0 until 200) {
      if (done()) return
      Thread.sleep(100)
      idle()
    }
  }

  private val app get() = RuntimeEnvironment.getApplication() as CircuitApp

  /** Signs in, makes a route with two stops through the app's own interactors and opens the app. */
  private fun planning(email: String, paid: Boolean = false, optimised: Boolean = false): Triple<MainActivity, HomeFragment, EditRouteFragment> {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    // What the login screen does once signed in: the sign-in's A/B groups are allocated.
    runBlocking { app.userSessionManager.loggedIn() }
    if (paid) {
      // The account's subscription as the backend records a store purchase.
      FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid).set(
        mapOf("subscriptionV2" to mapOf("subscriptionState" to "paid",
          "validUntil" to System.currentTimeMillis() + 86_400_000L)),
        SetOptions.merge(),
      )
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = app.component.createRouteProvider.get()("Toolbar deliveries", true)
      for ((line, point) in listOf("12 Mill Lane" to Point(51.50, -0.12), "3 Harbour Road" to Point(51.52, -0.10))) {
        app.component.createStopProvider.get()(CreateStop.Params(route.routeId,
          address = GeocodedAddress(line, "London", null, "$line, London", "GB", point), geocode = false))
      }
      if (optimised) app.component.updateRouteProvider.get()(id = route.routeId, markOptimized = true)
    }
    settle()
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as HomeFragment
    val planning = home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment
    planning.composeWithFrames()
    return Triple(activity, home, planning)
  }

  /**
   * Composes the screen afresh from the view model's state (as EditRouteFragmentTest does: Compose's
   * frame clock stays with the first test's Choreographer in a JVM).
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

  private val clock = BroadcastFrameClock()
  private var scope: CoroutineScope? = null

  /** The test's recomposer goes with it, leaving no composition work to the next test. */
  @After
  fun stopRecomposer() {
    scope?.cancel()
    idle()
  }
  private var frameTime = 0L

  /**
   * Composes the screen under a recomposer whose frames this test sends, so that state changes
   * (the toolbar's own, the map's first draw) recompose it in any test of the JVM.
   */
  private fun EditRouteFragment.composeWithFrames() {
    scope = CoroutineScope(Dispatchers.Main + clock)
    val recomposer = Recomposer(scope!!.coroutineContext)
    scope!!.launch { recomposer.runRecomposeAndApplyChanges() }
    composeView(requireView())!!.setParentCompositionContext(recomposer)
    composeAgain()
    frames()
  }

  /** Sends a second of frames, letting effects, recomposition and animations run. */
  private fun EditRouteFragment.frames() {
    repeat(60) {
      // Compose's own notifier of state writes runs on the first test's dispatcher: sent here.
      Snapshot.sendApplyNotifications()
      frameTime += 16_000_000L
      clock.sendFrame(frameTime)
      shadowOf(Looper.getMainLooper()).idle()
    }
    idle()
    val view = requireView()
    view.measure(exactly(view.width), exactly(view.height))
    view.layout(view.left, view.top, view.right, view.bottom)
  }

  private fun MainActivity.snapshot(name: String) {
    val root = window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  private fun composeView(view: View): AbstractComposeView? = when (view) {
    is AbstractComposeView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
    else -> null
  }

  private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun EditRouteFragment.nodes(): List<SemanticsNode> =
    root(requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

  /** The clickable controls described (not labelled) as [description]. */
  private fun EditRouteFragment.controls(description: String) = nodes().filter { node ->
    SemanticsActions.OnClick in node.config &&
      node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description)
  }

  private fun EditRouteFragment.click(label: String) {
    val button = nodes().firstOrNull { node ->
      SemanticsActions.OnClick in node.config &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
    checkNotNull(button) { "no $label" }.config[SemanticsActions.OnClick].action!!.invoke()
  }

  @Test
  fun whilePlanningTheOverviewToolbarShowsItsButtonsAndFollowingTheDriverDisablesTheMapViewAndTrackingButtons() {
    val (activity, _, planning) = planning("toolbar-overview@example.com")
    activity.snapshot("planning-toolbar")
    assertEquals(1, planning.controls(activity.getString(R.string.menu)).size)
    val mapView = { planning.controls(activity.getString(R.string.map_view_toggle)).single() }
    // The location tracking button: the toolbar's one button with no words.
    val tracking = {
      planning.nodes().single { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
          node.config.getOrNull(SemanticsProperties.ContentDescription) == null && node.config.getOrNull(SemanticsProperties.Text) == null
      }
    }
    assertFalse(SemanticsProperties.Disabled in mapView().config)
    assertFalse(SemanticsProperties.Disabled in tracking().config)
    // No in-app navigation: no audio toggle among the controls (its options are radio buttons).
    assertFalse(planning.nodes().any { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton })

    tracking().config[SemanticsActions.OnClick].action!!.invoke()
    planning.frames()
    assertTrue(SemanticsProperties.Disabled in mapView().config)
    assertTrue(SemanticsProperties.Disabled in tracking().config)
  }

  @Test
  fun theMapViewToggleFramesAllStopsInTheOverviewAndTheNextStopBack() {
    val (activity, _, planning) = planning("toolbar-map-view@example.com")
    val controller = planning.viewModel.mapController
    // The device's fix between the two stops, as the fused location service (absent here) hands it on.
    controller.lastLocation = Point(51.505, -0.115)
    val mapView = { planning.controls(activity.getString(R.string.map_view_toggle)).single() }
    val framed = { (controller.uiState.value.cameraEvent!!.factory as CameraBounds).bounds }
    val stops = listOf(LatLng(51.50, -0.12), LatLng(51.52, -0.10))

    mapView().config[SemanticsActions.OnClick].action!!.invoke()
    planning.frames()
    assertEquals(MapViewMode.ALL_STOPS, controller.viewMode)
    assertTrue("${framed()}", stops.all { framed().contains(it) })

    mapView().config[SemanticsActions.OnClick].action!!.invoke()
    planning.frames()
    assertEquals(MapViewMode.NEXT_STOP, controller.viewMode)
    assertFalse("${framed()}", stops.all { framed().contains(it) })
  }

  /**
   * Starts in-app guidance as a driver does, signed in with a subscription and the in-app navigator
   * chosen: Start route, then Navigate on the next stop's details. Checks that guidance stays on and
   * the details stay open.
   */
  private fun guidanceFromTheStopsDetails(email: String): Triple<MainActivity, EditRouteFragment, AppCloseIntentionService> {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    // In-app guidance is a subscription's feature.
    val (activity, _, planning) = planning(email, paid = true, optimised = true)
    runBlocking { app.component.updateSettingsProvider.get().setNavigationApp(NavigationApp.INTERNAL) }
    // The choice reaches the settings that Navigate reads once the user's document is synced back.
    val settings = planning.viewModel.mapController.settingsProvider
    settleUntil { settings.getNavigationApp() == NavigationApp.INTERNAL }
    // Should guidance not start, the message tells why: the app's log lines and any failure the
    // tap's coroutines left uncaught (which the main looper only prints).
    val failures = mutableListOf<Throwable>()
    Thread.currentThread().setUncaughtExceptionHandler { _, failure -> failures += failure }
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    // Guidance binds the service that watches for the app's task being removed; the host hands it over.
    val closeWatcher = Robolectric.buildService(AppCloseIntentionService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, AppCloseIntentionService::class.java),
      ComponentName(app, AppCloseIntentionService::class.java), closeWatcher.binder)
    // A started route opens its next stop's details.
    planning.click(activity.getString(R.string.start_route_button_title))
    settle()
    planning.composeAgain()
    planning.frames()
    planning.click(activity.getString(R.string.navigate_to_stop_button))
    val manager = app.component.internalNavigationManagerProvider.get()
    settleUntil { manager.navigationStateFlow.value is NavigationEvent.StopEvent.Travelling }
    // Guidance's start is stored on the stop; the details and guidance outlast that update.
    settle()
    Thread.currentThread().uncaughtExceptionHandler = null
    val travelling = manager.navigationStateFlow.value as? NavigationEvent.StopEvent.Travelling
    assertTrue("${manager.navigationStateFlow.value}, in-app allowed: ${planning.viewModel.navigateInternally}, " +
      "navigation app: ${settings.getNavigationApp()}, page: ${planning.viewModel.currentPage}, " +
      "signed in: ${FirebaseAuth.getInstance().currentUser != null}, " +
      "log: ${ShadowLog.getLogsForTag("FirebaseCrashlytics").map { it.msg }.takeLast(20)}, " +
      "failures: ${failures.map { it.stackTraceToString().take(1500) }}",
      travelling != null && planning.viewModel.currentPage == EditRoutePage.StopDetails(travelling.stopId))
    planning.frames()
    return Triple(activity, planning, closeWatcher)
  }

  @Test
  fun guidanceFromAStopsDetailsArrivesWhenTheDeviceReachesTheStop() {
    val (_, planning, _) = guidanceFromTheStopsDetails("toolbar-arrival@example.com")
    val manager = app.component.internalNavigationManagerProvider.get()
    val stopId = (manager.navigationStateFlow.value as NavigationEvent.StopEvent).stopId
    val stop = runBlocking { app.component.stopRepositoryProvider.get().fetchStop(stopId, Freshness.SERVER_OR_FALLBACK) }.getOrThrow()
    // The device's GPS fix some twenty metres from the stop, within the navigator's arrival radius.
    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
      latitude = stop.address.point!!.latitude + 0.0002
      longitude = stop.address.point!!.longitude
    })
    settleUntil { manager.navigationStateFlow.value is NavigationEvent.Arrived }
    assertEquals("page: ${planning.viewModel.currentPage}", NavigationEvent.Arrived(stopId), manager.navigationStateFlow.value)
  }

  @Test
  fun inAppNavigationSwapsInTheNavigationToolbarWhoseAudioToggleSetsTheGuidancesAudioAndRemovingTheTaskEndsIt() {
    val (activity, planning, closeWatcher) = guidanceFromTheStopsDetails("toolbar-navigation@example.com")
    val manager = app.component.internalNavigationManagerProvider.get()

    // Navigating: the overview toolbar (and its drawer button) gives way to the navigation toolbar.
    assertTrue(planning.controls(activity.getString(R.string.menu)).isEmpty())
    assertEquals(1, planning.controls(activity.getString(R.string.map_view_toggle)).size)
    assertEquals(InternalNavigationAudioState.All, manager.audioStateFlow.value)

    // The collapsed audio toggle opens its three modes; picking the first silences the guidance.
    // (The details' header, also a wordless control, holds the stop's place.)
    val toggle = planning.nodes().single { node ->
      SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
        node.config.getOrNull(SemanticsProperties.Text) == null && node.config.getOrNull(SemanticsProperties.Role) == null &&
        node.children.isEmpty()
    }
    toggle.config[SemanticsActions.OnClick].action!!.invoke()
    planning.frames()
    val modes = planning.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }
    assertEquals(3, modes.size)
    modes.first().config[SemanticsActions.OnClick].action!!.invoke()
    settle()
    assertEquals(InternalNavigationAudioState.Silent, manager.audioStateFlow.value)
    planning.frames()
    assertTrue(planning.nodes().none { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton })

    // Removing the app's task ends guidance: the overview toolbar comes back.
    val logged = ShadowLog.getLogsForTag("FirebaseCrashlytics").size
    closeWatcher.onTaskRemoved(activity.intent)
    settle()
    assertFalse(manager.navigationStateFlow.value.toString(), manager.navigationStateFlow.value is NavigationEvent.StopEvent)
    assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").drop(logged).any { it.msg == "End guidance" })
    planning.frames()
    assertEquals(1, planning.controls(activity.getString(R.string.menu)).size)
  }
}
