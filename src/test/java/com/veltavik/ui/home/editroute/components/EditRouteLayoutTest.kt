/*
 * Composes EditRouteLayout alone in a plain ComponentActivity with stub sheet contents that only
 * show text, so the shown sheet can be read from the semantics tree. rememberSheetSwitcherState is
 * seeded with the page under test. onSheetPositionChange records only programmatic moves, along
 * with the sheet id they came with. The details content passes its sheet state out through
 * detailsSheet so the test can ask that sheet to move.
 */
package com.veltavik.ui.home.editroute.components

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import com.veltavik.components.sheet.DraggableSheetState
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.mapcontent.SheetOptions
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.kit.compose.theme.CircuitTheme
import com.veltavik.ui.home.editroute.EditRoutePage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The planning screen's layout shows the sheet of the current page and reports sheet moves under that sheet's id. */
@RunWith(RobolectricTestRunner::class)
class EditRouteLayoutTest {

  /**
   * Returns the first Compose root found depth-first under view, or null if there is none.
   */
  private fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  private fun ComponentActivity.texts(): List<String> =
    root(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
      .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

  /**
   * Three seconds of looper time let the composition settle.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

  /**
   * Set by the details content during composition; it stays null until a details sheet is shown.
   */
  private var detailsSheet: DraggableSheetState? = null

  private fun show(
    page: EditRoutePage,
    moves: MutableList<Pair<EditRouteSheetId, DraggableSheetPosition>>,
  ): ComponentActivity {
    // Each call builds a new activity, so the second show composes from scratch with the new page.
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent {
      CircuitTheme(isDark = false) {
        EditRouteLayout(
          sheetSwitcherState = rememberSheetSwitcherState(page),
          breakpoint = Breakpoint.MobilePortrait,
          primarySheetOptions = { SheetOptions(dragEnabled = true) },
          detailsSheetOptions = { SheetOptions(dragEnabled = true) },
          primaryContent = { shown, _, _, _ -> Text("list of $shown") },
          detailsContent = { shown, _, sheet, _ ->
            Text("details of ${shown.id.id}")
            detailsSheet = sheet
          },
          mapContent = { _, _, _ -> Text("map") },
          internalNavigationHeaderContent = {},
          onSheetPositionChange = { id, position, reason ->
            if (reason == SheetPositionChangeReason.Programmatic) moves += id to position
          },
        )
      }
    }
    idle()
    return activity
  }

  @Test
  fun theStopsPageShowsTheListSheetAndAStopPageTheDetailsSheetWhoseMovesCarryItsId() {
    val moves = mutableListOf<Pair<EditRouteSheetId, DraggableSheetPosition>>()
    assertTrue(show(EditRoutePage.Stops, moves).texts().containsAll(listOf("map", "list of ${EditRoutePage.Stops}")))
    // Opening on the stops page moves no sheet programmatically.
    assertTrue(moves.isEmpty())

    // A stop page for stop-7 shows the details sheet with the stop's id, and the list sheet is not
    // composed.
    val texts = show(EditRoutePage.StopDetails(StopId("stop-7", RouteId("route-1", RouteCollection.Default))), moves).texts()
    assertTrue(texts.containsAll(listOf("map", "details of stop-7")))
    assertTrue(texts.none { it.startsWith("list of") })
    // what the details sheet's animateTo asks before it moves
    detailsSheet!!.confirmStateChange(DraggableSheetPosition.Expanded)
    // Calling it directly reports the move without running an animation, and the move arrives
    // tagged with the Details id.
    assertEquals(listOf(EditRouteSheetId.Details to DraggableSheetPosition.Expanded), moves)
  }
}
