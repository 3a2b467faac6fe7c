/*
 * Hosts EditRouteTabletUiLayout in a ComposeView driven by its own Recomposer and frame clock.
 * Each pane's content is a plain Text that names it. The test switches the page from the stop list
 * to a stop's details, runs the animations to their end, and reads where each text is laid out.
 * Comparing those bounds shows that the details pane lands beside the list in portrait and below
 * it in landscape, with the map placed apart from both.
 */
package com.veltavik.ui.home.editroute.components.tablet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.veltavik.components.layouts.BreakpointLayout
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.kit.compose.theme.CircuitTheme
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.components.rememberSheetSwitcherState
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tablet layout keeps the stop list on screen when a stop's details open: beside it on a
 * portrait tablet, below it in the side pane on a landscape one.
 */
@RunWith(RobolectricTestRunner::class)
class EditRouteTabletUiLayoutTest {

  /**
   * The details page the tests open. Its id text, stop-3, appears in the details pane's label.
   */
  private val stop = EditRoutePage.StopDetails(StopId("stop-3", RouteId("route-1", RouteCollection.Default)))

  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /** Where each text is drawn. */
  private fun ComponentActivity.texts(): Map<String, Rect> =
    root(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
      .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node.boundsInRoot } }
      .toMap()

  // The layout's own frame clock: Compose's default one stays with the first test's Choreographer
  // in a JVM, and later tests would see no recomposition or animation.
  private val clock = BroadcastFrameClock()
  /**
   * The scope runs on the main dispatcher with the test clock in its context. A Recomposer built
   * from that context therefore waits for frames sent by this clock.
   */
  private val scope = CoroutineScope(Dispatchers.Main + clock)
  /**
   * Virtual frame time in nanoseconds. It grows by 16 ms per frame and is never reset within a
   * test, so frame times only move forward.
   */
  private var frameNanos = 0L

  @After
  fun stopRecomposer() = scope.cancel()

  /** Runs the animations to their end, laying the compose view out again after each step. */
  private fun ComponentActivity.settle() = repeat(150) {
    // Each of the 150 rounds flushes snapshot writes so the recomposer sees them, advances the
    // looper 16 ms and sends a frame 16 ms later. It then runs what that frame posted and measures
    // and lays out again. In total this covers 2.4 s of frames.
    Snapshot.sendApplyNotifications()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    frameNanos += 16_000_000L
    clock.sendFrame(frameNanos)
    shadowOf(Looper.getMainLooper()).idle()
    // Measuring the root at its own width and height with exact specs keeps its size and applies
    // the new content's layout.
    val view = root(window.decorView) as View
    view.forceLayout()
    view.measure(exactly(view.width), exactly(view.height))
    view.layout(view.left, view.top, view.right, view.bottom)
  }

  private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

  /** Opens the stop list, then the stop's details, as the planning screen's pages follow each other. */
  private fun listThenDetails(): Map<String, Rect> {
    val page = mutableStateOf<EditRoutePage>(EditRoutePage.Stops)
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // The recomposer shares the scope's context, including the clock, and is running before the
    // view uses it. The parent context is set before setContent creates the composition.
    val recomposer = Recomposer(scope.coroutineContext)
    scope.launch { recomposer.runRecomposeAndApplyChanges() }
    val composeView = ComposeView(activity).apply { setParentCompositionContext(recomposer) }
    activity.setContentView(composeView)
    composeView.setContent {
      CircuitTheme(isDark = false) {
        BreakpointLayout(Modifier.fillMaxSize()) {
          EditRouteTabletUiLayout(
            sheetSwitcherState = rememberSheetSwitcherState(page.value),
            primaryContent = { shown, _, _, _ -> Text("list of $shown") },
            detailsContent = { shown, _, _, _ -> Text("details of ${(shown as EditRoutePage.StopDetails).id.id}") },
            orderStopGroupContent = {},
            orderStopGroupExplainer = {},
            selectExactLocationContent = {},
            mapContent = { _, _, _ -> Text("map") },
            onOverlayPaddingChange = {},
          )
        }
      }
    }
    activity.settle()
    // Before switching, both the map and the list must be on screen. The list's label embeds the
    // page's toString.
    assertTrue(activity.texts().keys.containsAll(listOf("map", "list of ${EditRoutePage.Stops}")))
    page.value = stop
    activity.settle()
    return activity.texts()
  }

  @Test
  @Config(qualifiers = "w800dp-h1280dp-port")
  fun onAPortraitTabletTheDetailsOpenBesideTheList() {
    val texts = listThenDetails()
    val list = texts.getValue("list of ${EditRoutePage.Stops}")
    val details = texts.getValue("details of stop-3")
    val map = texts.getValue("map")
    // Beside means the details start at or right of the list's right edge and overlap it
    // vertically. The map must end above both.
    assertTrue("details $details beside list $list", details.left >= list.right && details.top < list.bottom)
    assertTrue("map $map above both", map.bottom <= list.top && map.bottom <= details.top)
  }

  @Test
  @Config(qualifiers = "w1280dp-h800dp-land")
  fun onALandscapeTabletTheDetailsOpenBelowTheListBesideTheMap() {
    val texts = listThenDetails()
    val list = texts.getValue("list of ${EditRoutePage.Stops}")
    val details = texts.getValue("details of stop-3")
    val map = texts.getValue("map")
    // Below means the details start at or under the list's bottom and overlap it horizontally. The
    // map must start right of both.
    assertTrue("details $details below list $list", details.top >= list.bottom && details.left < list.right)
    assertTrue("map $map beside both", map.left >= list.right && map.left >= details.right)
  }
}
