/*
 * A reusable ConstraintLayout placement that stacks an element at the parent's end, just above
 * another referenced element.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Implements the (ConstrainScope) -> Unit function type, so an instance can be passed wherever a
 * constrain block is expected.
 */
internal class ConstrainAboveReferenceAtEnd(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Sits 16.dp in from the parent's end, with its bottom 8.dp above the reference's top, so it
     * stacks above that element.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, 16.dp)
        constrainScope.bottom.linkTo(reference.top, 8.dp)
    }
}
