/*
 * Drives StopDetailHeaderState's nested scroll connection directly with offsets. It checks how
 * much scroll the header consumes and its progress, the collapsed amount divided by the 120
 * height; for example, 30 collapsed gives 0.25.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import org.junit.Assert.assertEquals
import org.junit.Test

class StopDetailHeaderStateTest {
    private val source = NestedScrollSource.UserInput

    @Test
    fun headerCollapsesBeforeContentAndExpandsOnlyWithLeftoverScroll() {
        val state = StopDetailHeaderState(height = 120f)
        val connection = state.nestedScrollConnection

        // Scrolling up collapses the header first, never past its height.
        assertEquals(Offset(0f, -30f), connection.onPreScroll(Offset(0f, -30f), source))
        assertEquals(0.25f, state.progress, 0.001f)
        // Only 90 of the 200 remain before the full 120 is collapsed, so 90 is consumed and
        // progress reaches 1.
        assertEquals(Offset(0f, -90f), connection.onPreScroll(Offset(0f, -200f), source))
        assertEquals(1f, state.progress, 0.001f)

        // Scrolling down is left to the content first; only leftover scroll expands the header.
        assertEquals(Offset.Zero, connection.onPreScroll(Offset(0f, 50f), source))
        // Post-scroll leftovers expand the header: 40 is taken in full, leaving 80 collapsed.
        assertEquals(Offset(0f, 40f), connection.onPostScroll(Offset.Zero, Offset(0f, 40f), source))
        // From the 500 offered, only the remaining 80 is consumed, which fully expands the header.
        assertEquals(Offset(0f, 80f), connection.onPostScroll(Offset.Zero, Offset(0f, 500f), source))
        assertEquals(0f, state.progress, 0.001f)
    }
}
