/*
 * Covers the scanner's header and view finder on a 640 by 360 dp landscape screen. openScanner
 * does the shared setup for each test: a newly signed-up user, a route whose only stop carries the
 * package label PKG-42, MainActivity with the scanner fragment added, and a check that scanning
 * has started. recompose then rebuilds the fragment's view from its view model's state and lays it
 * out, which must happen before semantics can be searched or touches dispatched. One test types
 * codes into the barcode dialog through semantics actions and waits for the matching stop list;
 * the other taps the middle of the view finder and checks the focus rectangle.
 */
package com.veltavik.ui.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import com.veltavik.ui.releaseComposeDispatcher
import com.veltavik.ui.scanner.LabelScannerState.ScanResult
import com.veltavik.ui.scanner.components.BarcodeInputDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The scanner's header and view finder on a phone held sideways, as the app builds the scanner over
 * the signed-in user's active route (a stop at 2 Park Row labelled PKG-42): the type-code button
 * opens the barcode dialog, whose typed code lists the stop that carries it, and a tap on the view
 * finder focuses there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land")
class LabelScannerHeaderTest {

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /**
   * All of a node's Text strings followed by its content descriptions, so a button labelled only
   * by a description still matches a string lookup.
   */
  private fun SemanticsNode.texts() =
    (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
      config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

  /** Composes the scanner afresh from its view model's state and lays it out at its size. */
  private fun LabelScannerFragment.recompose(): View {
    // Detaching and then attaching destroys and recreates the fragment's view, giving a new
    // composition built from the current state.
    parentFragmentManager.beginTransaction().detach(this).commitNow()
    parentFragmentManager.beginTransaction().attach(this).commitNow()
    idle()
    val view = requireView() as ViewGroup
    view.getChildAt(0)?.forceLayout()
    view.forceLayout()
    // Without an exact measure and a layout at the present bounds, the new composition has no
    // size, so its semantics tree and touch targets are not laid out.
    view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
    view.layout(view.left, view.top, view.right, view.bottom)
    return view
  }

  /**
   * Each test passes its own email, so the two sign-ups never ask for the same account.
   */
  private fun openScanner(email: String): LabelScannerFragment {
    releaseComposeDispatcher()
    ShadowChoreographer.setPaused(true)
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    val component = (app as CircuitApp).component
    val parkRow = GeocodedAddress("2 Park Row", "Leeds", null, "2 Park Row, Leeds", "GB", Point(53.79, -1.54))
    runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Label run", true)
      val stop = component.createStopProvider.get()(CreateStop.Params(route.id, parkRow, geocode = false)).getOrNull()!!
      // The package label written here is the code the first test later types to find this stop.
      component.stopRepositoryProvider.get().updateStop(stop.copy(packageLabel = "PKG-42"))
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    activity.supportFragmentManager.beginTransaction()
      .add(android.R.id.content, LabelScannerFragment::class.java, null).commitNow()
    // Five idles, 500 ms of looper time, let the fragment start before its state is checked.
    repeat(5) { idle() }
    val scanner = activity.supportFragmentManager.fragments.filterIsInstance<LabelScannerFragment>().single()
    assertEquals(ScanResult.Found, scanner.viewModel.currentState.scanResult)
    return scanner
  }

  @Test
  fun aBarcodeTypedIntoTheTypeCodeDialogListsTheStopThatCarriesIt() {
    val scanner = openScanner("type-code@example.com")
    val viewModel = scanner.viewModel
    // Set before recompose, so the new composition reflects barcode mode when the type-code button
    // is looked up.
    viewModel.onSelectRecognizerMode(RecognizerMode.Barcode)
    val view = scanner.recompose()
    val typeCode = scanner.getString(R.string.label_scanner_type_code)
    root(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
      .first { SemanticsActions.OnClick in it.config && typeCode in it.texts() }
      .config[SemanticsActions.OnClick].action!!.invoke()
    idle()

    // The dialog has its own window, so its nodes are read from its decor view, not from the
    // scanner's view.
    val dialog = ShadowDialog.getLatestDialog() as BarcodeInputDialog
    assertTrue(dialog.isShowing)
    // Idles first, so each lookup sees the dialog's latest composition.
    fun nodes(): List<SemanticsNode> {
      idle()
      return root(dialog.window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }
    fun find() = nodes().first { SemanticsActions.OnClick in it.config && scanner.getString(R.string.label_scanner_check_code) in it.texts() }

    // A code that no stop carries keeps the dialog open.
    nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("PKG-7"))
    find().config[SemanticsActions.OnClick].action!!.invoke()
    repeat(5) { idle() }
    assertTrue(dialog.isShowing)
    // A code that no stop carries leaves the result sheet hidden.
    assertEquals(LabelScannerState.SheetState.Hidden, viewModel.currentState.sheetState)

    // The SetText semantics action replaces the field's text as typing would, with no keyboard
    // involved.
    nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("PKG-42"))
    find().config[SemanticsActions.OnClick].action!!.invoke()
    // Up to 200 rounds of 100 ms looper time plus 100 ms of sleep, about 40 s at most, for the
    // search to produce the stop list.
    repeat(200) { if (viewModel.currentState.sheetState !is ResultSheetState.ListContent) { idle(); Thread.sleep(100) } }
    val sheet = viewModel.currentState.sheetState as ResultSheetState.ListContent
    assertEquals(listOf("2 Park Row"), sheet.stops.map { it.title })
    repeat(5) { idle() }
    // Once a match is listed, the dialog has closed.
    assertFalse(dialog.isShowing)
  }

  @Test
  fun aTapOnTheViewFinderFocusesThere() {
    val scanner = openScanner("tap-focus@example.com")
    val view = scanner.recompose()
    // The centre of the view in its own pixel coordinates, which dispatchTouchEvent takes as
    // given.
    val x = view.width / 2f
    val y = view.height / 2f
    val time = SystemClock.uptimeMillis()
    // A down and an up 50 ms apart at the same point make a single tap.
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    idle()
    val focus = scanner.viewModel.currentState.focusRect
    assertNotNull(focus)
    // The focus rectangle must be centred on the tap, within one pixel either way.
    assertEquals(x, focus!!.center.x, 1f)
    assertEquals(y, focus.center.y, 1f)
  }
}
