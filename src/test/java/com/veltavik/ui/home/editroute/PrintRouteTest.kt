/*
 * Runs the whole app under Robolectric to check that the planning screen's print option hands the
 * route's rendered page to the print framework. LoadingWebView finishes every load and makes
 * createPrintDocumentAdapter return a Page holding the HTML last loaded. SpoolingPrintManager
 * records every adapter passed to print in a list shared through its companion. The test builds
 * and optimises a three-stop route and recomposes the screen. It then taps the menu and then
 * print, and checks the one recorded Page.
 */
package com.veltavik.ui.home.editroute

import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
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
import com.veltavik.core.entity.OptimizeType
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.releaseComposeDispatcher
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** Printing the route from the planning screen's options menu, signed in with an optimised route of three stops. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PrintRouteTest.LoadingWebView::class, PrintRouteTest.SpoolingPrintManager::class])
class PrintRouteTest {

  /** The device's WebView: a page it is given finishes loading, and its printout is the page. */
  @Implements(WebView::class)
  class LoadingWebView : ShadowWebView() {
    init {
      // Runs at construction, so every WebView the app creates reports each load as successful
      // through its clients' page-load callbacks.
      performSuccessfulPageLoadClientCallbacks()
    }

    /**
     * Returns a Page whose html is the data of the last loadDataWithBaseURL call, so the recorded
     * job carries exactly the markup the app loaded into the WebView.
     */
    @Implementation
    fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = Page(documentName, lastLoadDataWithBaseURL.data)
  }

  /** A loaded page's printout. */
  class Page(val name: String, val html: String) : PrintDocumentAdapter() {
    /**
     * Lays nothing out and calls no callback: no print pipeline runs, and the test reads the
     * Page's fields instead.
     */
    override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?,
      callback: PrintDocumentAdapter.LayoutResultCallback?, extras: Bundle?) = Unit

    override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor?, cancel: CancellationSignal?,
      callback: PrintDocumentAdapter.WriteResultCallback?) = Unit
  }

  /** The device's print spooler: it keeps the jobs printed. */
  @Implements(PrintManager::class)
  class SpoolingPrintManager {
    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
      // The cast holds because LoadingWebView makes every WebView adapter a Page; an adapter of
      // any other type would throw here.
      jobs += documentAdapter as Page
      return null
    }

    companion object {
      /**
       * Static, so print calls from any PrintManager instance land in this one list, and entries
       * outlive a test unless setUp clears them.
       */
      val jobs = mutableListOf<Page>()
    }
  }

  @Before
  fun setUp() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    // Runs the androidx startup provider under the app's own authority, so the initializers it
    // lists run as they would at process start.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
    // A job left from an earlier test would break the single() check below.
    SpoolingPrintManager.jobs.clear()
    releaseComposeDispatcher()
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

  /** The route snapshot is sampled on a background dispatcher in real time: waits for it on the main looper. */
  private fun settle() = repeat(30) {
    // Real sleep lets background work progress; idleFor then moves the main looper 2 s ahead and
    // runs what falls due, 60 s of looper time over the 30 rounds.
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
  }

  /** Composes the planning screen afresh from its view model's state (see EditRouteFragmentTest). */
  private fun EditRouteFragment.composeAgain() {
    // Detaching and reattaching the view in the same slot rebuilds its composition from current
    // state; it is then measured and laid out again at its present size.
    val view = requireView()
    val parent = view.parent as ViewGroup
    val index = parent.indexOfChild(view)
    parent.removeViewAt(index)
    parent.addView(view, index)
    settle()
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

  /** The control saying [text] in any window: the screen's or the dropdown's popup. */
  private fun control(text: String): SemanticsNode? {
    // WindowManagerGlobal lists every window's root, popups included. A node matches only if it is
    // clickable and its merged text or content description equals text exactly; the first match
    // over all windows wins.
    val windows = WindowManagerGlobal.getInstance()
    return windows.viewRootNames.mapNotNull { root(windows.getRootView(it)) }
      .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
      .firstOrNull { node ->
        SemanticsActions.OnClick in node.config && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
          node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text)
      }
  }

  /**
   * Taps the control saying [text], then runs the main looper's tasks one by one until [done]: with
   * the menu open over the optimised route, idling the looper for a time did not come to an end.
   */
  private fun tap(text: String, done: () -> Boolean) {
    checkNotNull(control(text)) { "no $text" }.config[SemanticsActions.OnClick].action!!.invoke()
    val looper = shadowOf(Looper.getMainLooper())
    var tasks = 0
    // tasks++ compares before counting, so at most 500 tasks run; if done never holds, the loop
    // just stops and the caller's asserts report it.
    while (!done() && tasks++ < 500) looper.runOneTask()
  }

  @Test
  fun printRouteRendersTheRoutesPageAndHandsItToThePrintFramework() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("printer@example.com", "secret-pass")
    settle()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val app = RuntimeEnvironment.getApplication() as CircuitApp
    runBlocking {
      val route = app.component.createRouteProvider.get()("Monday deliveries", true)
      for ((line, point) in listOf("12 Mill Lane" to Point(51.50, -0.12), "3 Harbour Road" to Point(51.52, -0.10),
          "1 Quay Street" to Point(51.501, -0.11))) {
        // geocode = false keeps the given points, and each stop's full address is the line plus ",
        // London", which is searched for in the HTML below.
        app.component.createStopProvider.get()(CreateStop.Params(route.routeId,
          address = GeocodedAddress(line, "London", null, "$line, London", "GB", point), geocode = false))
      }
      app.component.optimizationManagerProvider.get().optimizeRoute(Point(51.50, -0.13), route.routeId, OptimizeType.REORDER_FLEXIBLE)
    }
    settle()
    val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
      .childFragmentManager.primaryNavigationFragment as HomeFragment
    val planning = home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment

    planning.composeAgain()

    val print = activity.getString(R.string.more_options_print_route_title)
    // Print sits in the options dropdown, so the first tap waits until that entry can be found in
    // any window.
    tap(activity.getString(R.string.more_options)) { control(print) != null }
    tap(print) { SpoolingPrintManager.jobs.isNotEmpty() }

    val job = SpoolingPrintManager.jobs.single()
    assertEquals(activity.getString(R.string.app_name), job.name)
    val html = job.html
    assertTrue(html, html.contains("Monday deliveries - "))
    // Each row is found by its full address. An index above 0 means the address occurs, and a list
    // that is already sorted means the rows come in the optimised order: Mill Lane, Quay Street,
    // Harbour Road.
    val rows = listOf("12 Mill Lane", "1 Quay Street", "3 Harbour Road").map { html.indexOf("$it, London") }
    assertTrue(html, rows.all { it > 0 } && rows == rows.sorted())
    // Formatted with an empty argument, the strings keep only their labels, so these checks match
    // whatever totals are shown.
    assertTrue(html, html.contains(activity.getString(R.string.print_total_time, "")))
    assertTrue(html, html.contains(activity.getString(R.string.print_total_distance, "")))
  }
}
