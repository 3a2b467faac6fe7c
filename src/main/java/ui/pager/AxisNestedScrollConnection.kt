/*
 * Nested-scroll connection that, after its children have scrolled, claims leftover fling scroll
 * and fling velocity on the enabled axes only, so that part is not passed on to parents.
 */
package ui.pager

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class AxisNestedScrollConnection(
    private val horizontal: Boolean,
    private val vertical: Boolean,
) : NestedScrollConnection {
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = if (source == NestedScrollSource.Fling) {
        // With only horizontal enabled, available (12, 5) returns (12, 0), leaving 5 on y for the
        // parent.
        available.copy(
            x = if (horizontal) available.x else 0f,
            y = if (vertical) available.y else 0f
        )
    } else {
        // Drag scroll is never claimed, so parents still receive all of it.
        Offset.Zero
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity = available.copy(
        x = if (horizontal) available.x else 0f,
        y = if (vertical) available.y else 0f
    )
}
