/*
 * Constraint block that sets an element 16dp from the parent start and lines its bottom edge up
 * with the reference's bottom edge.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBelowReference(
  private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      start.linkTo(anchor = parent.start, margin = 16.dp)
      bottom.linkTo(anchor = reference.bottom)
      // Plain wrapContent does not shrink to fit the constraints, unlike preferredWrapContent.
      width = Dimension.wrapContent
    }
  }
}
