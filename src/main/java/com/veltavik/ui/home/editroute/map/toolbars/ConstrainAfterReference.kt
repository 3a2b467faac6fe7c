/*
 * Constraint block that places a wrap-content element left of the reference and 16dp above the
 * given horizontal anchor.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainAfterReference(
  private val reference: ConstrainedLayoutReference,
  private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      // Bias 0f keeps it at the parent-start side when it is narrower than the gap, and
      // preferredWrapContent lets it shrink to stay inside both 16dp margins.
      linkTo(
        start = parent.start,
        end = reference.start,
        startMargin = 16.dp,
        endMargin = 16.dp,
        bias = 0f
      )
      width = Dimension.preferredWrapContent
      height = Dimension.preferredWrapContent
      bottom.linkTo(
        anchor = anchor,
        margin = 16.dp
      )
    }
  }
}
