/*
 * Pins an element to the parent's top edge and centers it horizontally in the parent, with no
 * margins.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopCenter : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.centerHorizontallyTo(constrainScope.parent)
    }
}
