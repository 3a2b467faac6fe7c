/*
 * Runs the label scanner end to end inside MainActivity. A signed-up user gets a route with one
 * stop, the scanner fragment is added, and a recognized region is pushed straight into its view
 * model. The test polls until the view model offers the read address as a new stop, rebuilds the
 * fragment's view so the sheet is composed, and taps Add stop through Compose semantics. It then
 * polls the stop repository and the sheet state. Each poll round advances the main looper 100 ms
 * and sleeps 100 ms in real time, so work on other threads can finish too.
 */
package com.veltavik.ui.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import com.veltavik.ui.scanner.LabelScannerState.ScanResult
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The label scanner, built by the activity's fragment factory over the signed-in user's active
 * route: the text that the recognizer reads off a label is searched, and the address it finds is
 * added to the route as a stop.
 */
@RunWith(RobolectricTestRunner::class)
class LabelScannerFragmentTest {

  /**
   * Signs the user out after the test, so later tests start with no one signed in.
   */
  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  /**
   * Depth-first search for the first Compose root view, whose semantics owner gives the composed
   * nodes.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  @Test
  fun aReadAddressIsAddedToTheRouteAsAStop() {
    // Pauses the shadow Choreographer, so frames follow the main looper's clock that idle()
    // advances.
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    val app = RuntimeEnvironment.getApplication()
    // The camera permission is granted and a camera feature reported before the fragment exists,
    // because the test then expects the scanner to reach ScanResult.Found.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("scanner@example.com", "secret-pass")
    idle()
    val component = (app as CircuitApp).component
    // Already geocoded and created with geocode = false, so this stop is added without geocoding.
    val parkRow = GeocodedAddress("2 Park Row", "Leeds", null, "2 Park Row, Leeds", "GB", Point(53.79, -1.54))
    // Creates the route with its existing stop and returns the route, so its stops can later be
    // read by its id.
    val route = runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Label run", true)
      // getOrNull()!! makes the test fail here if the stop could not be created.
      component.createStopProvider.get()(CreateStop.Params(route.id, parkRow, geocode = false)).getOrNull()!!
      route
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    activity.supportFragmentManager.beginTransaction()
      .add(android.R.id.content, LabelScannerFragment::class.java, null).commitNow()
    // Five idles, 500 ms of looper time, for the fragment to start and load the route.
    repeat(5) { idle() }
    val scanner = activity.supportFragmentManager.fragments.filterIsInstance<LabelScannerFragment>().single()
    val viewModel = scanner.viewModel
    assertEquals(ScanResult.Found, viewModel.currentState.scanResult)

    // The recognizer's reading of one frame: a label whose text is an address of the search's book.
    viewModel.onRegionsRecognized(listOf(DataRegion(RectF(0f, 0f, 4000f, 4000f), "221B Baker\nStreet", angle = 0f)))
    // Up to 50 rounds, about 10 s at most, ending early once the sheet offers a new stop. The
    // expected title joins the region's two text lines with a space, so "221B Baker" and "Street"
    // become "221B Baker Street".
    repeat(50) { if (viewModel.currentState.sheetState !is ResultSheetState.AddNewStop) { idle(); Thread.sleep(100) } }
    val sheet = viewModel.currentState.sheetState
    assertTrue(sheet.toString(), sheet is ResultSheetState.AddNewStop)
    assertEquals("221B Baker Street", (sheet as ResultSheetState.AddNewStop).info.title())

    // Composes afresh from the view model's state (Compose's frame clock stays with the first
    // test's Choreographer in a JVM, so a later test sees no recomposition): the fragment's view is
    // made again, then laid out at its size, and the sheet's Add stop is tapped.
    activity.supportFragmentManager.beginTransaction().detach(scanner).commitNow()
    activity.supportFragmentManager.beginTransaction().attach(scanner).commitNow()
    idle()
    (scanner.requireView() as ViewGroup).let { view ->
      view.getChildAt(0)?.forceLayout()
      view.forceLayout()
      // Measures exactly at the view's current width and height, then lays it out at its current
      // bounds. This gives the new composition a size, so its semantics nodes exist.
      view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
      view.layout(view.left, view.top, view.right, view.bottom)
    }
    val nodes = root(scanner.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    assertTrue(texts.toString(), texts.contains("221B Baker Street"))
    val addStop = activity.getString(R.string.add_stop)
    // Finds the clickable node whose text is the Add stop string and runs its click action
    // directly.
    nodes.first { node ->
      SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == addStop }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    // Reads the route's stops with Freshness.LOCAL and keeps only each stop's first address line.
    fun stops() = runBlocking { component.stopRepositoryProvider.get().fetchStops(route.id, Freshness.LOCAL) }
      .map { it.address.addressLineOne }
    repeat(50) { if ("221B Baker Street" !in stops()) { idle(); Thread.sleep(100) } }
    // Compared as sets, so the order of the two stops does not matter.
    assertEquals(setOf("2 Park Row", "221B Baker Street"), stops().toSet())
    // The sheet then shows the new stop.
    repeat(50) { if (viewModel.currentState.sheetState !is ResultSheetState.Idle) { idle(); Thread.sleep(100) } }
    assertEquals("221B Baker Street", (viewModel.currentState.sheetState as ResultSheetState.Idle).stop.title)
  }
}
