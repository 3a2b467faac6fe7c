/*
 * Drives StopDetailHeaderState's nested scroll connection by hand and checks how much of each
 * scroll the header takes and how far it has collapsed.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import org.junit.Assert.assertEquals
import org.junit.Test

class StopDetailHeaderStateTest {

  @Test
  fun upwardScrollCollapsesHeaderFirstAndDownwardLeftoverExpandsIt() {
    val state = StopDetailHeaderState(initialSheetHeight = 400f)
    val connection = state.nestedScrollConnection

    // Scrolling up is taken by the header before the content, up to the sheet height.
    assertEquals(Offset(0f, -100f), connection.onPreScroll(Offset(0f, -100f), NestedScrollSource.Drag))
    // Progress is the collapsed amount over the sheet height: 100 / 400 = 0.25.
    assertEquals(0.25f, state.progress, 0f)
    // Only the 300 left of the 400 is taken, so progress reaches 1.
    assertEquals(Offset(0f, -300f), connection.onPreScroll(Offset(0f, -1000f), NestedScrollSource.Drag))
    assertEquals(1f, state.progress, 0f)

    // Scrolling down goes to the content first; only what it leaves expands the header.
    assertEquals(Offset.Zero, connection.onPreScroll(Offset(0f, 50f), NestedScrollSource.Drag))
    assertEquals(Offset(0f, 150f), connection.onPostScroll(Offset.Zero, Offset(0f, 150f), NestedScrollSource.Drag))
    // Taking 150 back leaves 250 collapsed: 250 / 400 = 0.625.
    assertEquals(0.625f, state.progress, 0f)
    // Of the 1000, only the 250 still collapsed is taken, bringing progress to 0.
    assertEquals(Offset(0f, 250f), connection.onPostScroll(Offset.Zero, Offset(0f, 1000f), NestedScrollSource.Drag))
    assertEquals(0f, state.progress, 0f)
  }
}
