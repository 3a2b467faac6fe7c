/*
 * Measures and lays out a BubbleLayout at exactly 1000 by 1000 px and checks where each 100 px
 * child lands. Pinned alignment places a child its px in from the chosen edge on that axis, and
 * Absolute places it at its px from the start. Margins then clamp the result inside the layout.
 */
package com.veltavik.components.bubble.layout

import android.view.View
import android.view.View.MeasureSpec
import com.veltavik.components.bubble.config.BubbleAlignment
import com.veltavik.components.bubble.config.BubblePinnedEdge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BubbleLayoutTest {

    /**
     * Each call builds a fresh layout, adds the children with their params, measures with EXACTLY
     * 1000 on both axes, and lays out from the origin.
     */
    private fun layOut(vararg children: Pair<View, BubbleLayout.LayoutParams>): BubbleLayout {
        val layout = BubbleLayout(RuntimeEnvironment.getApplication())
        children.forEach { (child, params) -> layout.addView(child, params) }
        val spec = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY)
        layout.measure(spec, spec)
        layout.layout(0, 0, 1000, 1000)
        return layout
    }

    private fun child() = View(RuntimeEnvironment.getApplication())

    @Test
    fun pinnedBubblesSitTheirPxInFromTheirEdgeAndStayInsideTheMargins() {
        val endPinned = child()
        val startPinned = child()
        val pastTheEdge = child()
        layOut(
            endPinned to BubbleLayout.LayoutParams(
                100, 100, BubbleAlignment.Pinned(BubblePinnedEdge.TO_END, 20), BubbleAlignment.Pinned(BubblePinnedEdge.TO_END, 200),
            ),
            startPinned to BubbleLayout.LayoutParams(
                100, 100, BubbleAlignment.Pinned(BubblePinnedEdge.TO_START, 30), BubbleAlignment.Absolute(40),
            ),
            // Pinned past the end edge: the margins clamp it back inside.
            pastTheEdge to BubbleLayout.LayoutParams(
                100, 100, BubbleAlignment.Pinned(BubblePinnedEdge.TO_END, -500), BubbleAlignment.Absolute(0),
                leftMargin = 16, topMargin = 16, rightMargin = 16, bottomMargin = 16,
            ),
        )
        // End pinned 20 px in on x: 1000 - 100 - 20 = 880. On y, 200 px in: 1000 - 100 - 200 =
        // 700.
        assertEquals(880, endPinned.left)
        assertEquals(700, endPinned.top)
        // Start pinned 30 px in gives left 30, and Absolute 40 gives top 40.
        assertEquals(30, startPinned.left)
        assertEquals(40, startPinned.top)
        // A px of -500 from the end would give 1000 - 100 + 500 = 1400, so the right margin clamps
        // it to 884.
        assertEquals(1000 - 100 - 16, pastTheEdge.left)
        // Absolute 0 is pushed down to the 16 px top margin.
        assertEquals(16, pastTheEdge.top)
    }
}
