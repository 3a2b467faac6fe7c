/*
 * Drives LabelScannerViewModel directly, with no screen, by feeding it recognised regions and
 * reading back its sheet state. Each test first calls scanner, which signs a new user in, writes
 * settings, makes an active route with one stop carrying a package label, and only then builds the
 * view model from the app component's providers, so the route exists before the view model reads
 * the active route. read wraps a string in a single region, and awaitSheet polls the main looper
 * until the wanted sheet appears. Camera availability and recogniser mode are set before reading,
 * because they decide whether a reading is looked up at all.
 */
package com.veltavik.ui.scanner

import android.graphics.RectF
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.scanner.LabelScannerState.SheetState
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import places.PlaceManager
import java.time.Duration

/**
 * What the scanner's look-up makes of a reading: a barcode names the stops that carry it as their
 * package label, an address that is already a stop lists that stop, nothing is read before the
 * camera is found, and a reading the user turned down is not looked up again.
 */
@RunWith(RobolectricTestRunner::class)
class LabelScannerLookUpTest {

  /**
   * A getter rather than a stored value, so each use reads the component of the application
   * Robolectric built for the current test.
   */
  private val component get() = (RuntimeEnvironment.getApplication() as CircuitApp).component
  /**
   * Set by scanner, so each test must call scanner before any other helper touches it.
   */
  private lateinit var viewModel: LabelScannerViewModel

  @Before
  fun signIn() {
    // The id and token are set before sdkInitialize runs.
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /**
   * Runs the main-looper work due within the next 100 ms of shadow time; work running on other
   * threads is not waited for, which is why awaitSheet also sleeps.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  /** A signed-in user whose active route has a stop at 2 Park Row, labelled PKG-42. */
  private fun scanner(email: String) {
    // The call is not awaited; the idle after it lets the main-looper work it posts run before the
    // route is written.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pass")
    idle()
    val parkRow = GeocodedAddress("2 Park Row", "Leeds", null, "2 Park Row, Leeds", "GB", Point(53.79, -1.54))
    runBlocking {
      component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      val route = component.createRouteProvider.get()("Label run", true)
      // getOrNull()!! fails the test at once if the stop could not be created.
      val stop = component.createStopProvider.get()(CreateStop.Params(route.id, parkRow, geocode = false)).getOrNull()!!
      // The label is set by a separate update on a copy of the stop, so the barcode look-up finds
      // a stop whose packageLabel is PKG-42.
      component.stopRepositoryProvider.get().updateStop(stop.copy(packageLabel = "PKG-42"))
    }
    // Built only after the route and stop exist; the geocoding service is cast to PlaceManager
    // because that is the type the constructor takes.
    viewModel = LabelScannerViewModel(
      SavedStateHandle(), component.getActiveRouteSnapshotProvider.get(),
      component.geocodingServiceProvider.get() as PlaceManager, component.createStopProvider.get(),
      AddressTextExtractor(Logger(component.appModule.logBroadcasterProvider.get())),
    )
  }

  /**
   * Each reading is one region with fixed 100 by 40 bounds and no rotation; only the text and its
   * type vary between calls.
   */
  private fun read(text: String, type: DataRegionType = DataRegionType.Text) =
    viewModel.onRegionsRecognized(listOf(DataRegion(RectF(0f, 0f, 100f, 40f), text, angle = 0f, type = type)))

  /**
   * Checks up to 50 times; each miss idles the looper and sleeps 100 ms, giving a look-up off the
   * main thread about five seconds. It returns the last state either way, so the caller's
   * assertion fails with whatever was shown.
   */
  private fun awaitSheet(done: (SheetState) -> Boolean): SheetState {
    repeat(50) { if (!done(viewModel.currentState.sheetState)) { idle(); Thread.sleep(100) } }
    return viewModel.currentState.sheetState
  }

  /**
   * The cast makes a sheet of any other kind fail the test.
   */
  private fun titles(sheet: SheetState) = (sheet as ResultSheetState.ListContent).stops.map { it.title }

  @Test
  fun aBarcodeListsTheStopLabelledWithItAndAnUnknownOneFindsNone() {
    scanner("barcodes@example.com")
    viewModel.onCameraAvailable(true)
    viewModel.onModeChange(RecognizerMode.Barcode)
    // In barcode mode text is not looked up, only barcodes.
    read("PKG-42")
    idle()
    // A text region read in barcode mode leaves the sheet hidden even after the looper has run.
    assertEquals(SheetState.Hidden, viewModel.currentState.sheetState)

    // The same string, now as a barcode region, matches the stop's packageLabel.
    read("PKG-42", DataRegionType.Barcode)
    val found = awaitSheet { it is ResultSheetState.ListContent }
    assertEquals(listOf("2 Park Row"), titles(found))
    // A stop found by barcode does not offer the wrong-address button.
    assertEquals(false, (found as ResultSheetState.ListContent).showWrongAddressButton)

    // Dismissed before the unknown code is read, so the BarcodeNotFound seen next comes from that
    // reading.
    viewModel.onSheetChange(ResultSheetEvent.Dismiss)
    read("PKG-99", DataRegionType.Barcode)
    assertEquals(ResultSheetState.BarcodeNotFound, awaitSheet { it == ResultSheetState.BarcodeNotFound })
  }

  @Test
  fun anAddressOfTheRouteListsItsStopAndATurnedDownReadingIsNotSearchedAgain() {
    scanner("addresses@example.com")
    // Until the camera is found, nothing read is looked up.
    read("2 Park Row")
    // A plain idle rather than awaitSheet, because a hidden sheet is the expected result and there
    // is nothing to wait for.
    idle()
    assertEquals(SheetState.Hidden, viewModel.currentState.sheetState)

    viewModel.onCameraAvailable(true)
    // The line break splits the address over two lines, yet it still matches the stop's
    // single-line title.
    read("2 Park\nRow")
    val found = awaitSheet { it is ResultSheetState.ListContent }
    assertEquals(listOf("2 Park Row"), titles(found))

    viewModel.onSheetChange(ResultSheetEvent.WrongAddress)
    // Turning the result down hides the sheet at once, without any looper pass.
    assertEquals(SheetState.Hidden, viewModel.currentState.sheetState)
    read("2 Park Row")
    idle()
    // The sleep between two idles leaves time for a background look-up to finish, so a
    // still-hidden sheet shows that none was made.
    Thread.sleep(300)
    idle()
    assertEquals(SheetState.Hidden, viewModel.currentState.sheetState)
    // The shutter reads it all the same.
    viewModel.onShutterButtonClick()
    assertEquals(listOf("2 Park Row"), titles(awaitSheet { it is ResultSheetState.ListContent }))
  }
}
