/*
 * Places a map toolbar 4dp from the parent's end edge and chooses its vertical position. When
 * visible, it is centered vertically on centerReference. Otherwise the item's header state, and
 * for back headers the breakpoint, decide whether its top hangs from the anchor or from the
 * reference's bottom.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.ui.home.editroute.map.toolbars.header.HeaderState
import maptoolbar.MapToolbarItemState

internal class ConstrainToolbarTop(
    private val visible: Boolean,
    private val centerReference: ConstrainedLayoutReference,
    private val breakpoint: Breakpoint,
    private val item: MapToolbarItemState,
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, 4.dp)
        if (visible) {
            constrainScope.centerVerticallyTo(centerReference)
        } else {
            // Hidden and default headers put the top 8dp below the anchor. Any header state
            // without its own branch puts the top at the reference's bottom with no gap.
            when (item.header) {
                HeaderState.HeaderStateHidden ->
                    constrainScope.top.linkTo(anchor, 8.dp)

                HeaderState.HeaderStateDefault ->
                    constrainScope.top.linkTo(anchor, 8.dp)

                is HeaderState.HeaderStateBack ->
                    if (breakpoint == Breakpoint.MobileLandscape)
                        // In mobile landscape, a back header puts the toolbar 48dp below the
                        // anchor instead of directly under the reference.
                        constrainScope.top.linkTo(anchor, 48.dp)
                    else constrainScope.top.linkTo(reference.bottom, 0.dp)

                else -> constrainScope.top.linkTo(reference.bottom, 0.dp)
            }
        }
    }
}
