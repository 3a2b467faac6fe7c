/*
 * Constraint block for the bottom-start corner: the composable's start sits 16 dp in from the
 * parent's start, and its bottom sits 16 dp above the given anchor.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainStartAboveAnchor(
  private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(scope.parent.start, 16.dp)
    scope.bottom.linkTo(anchor, 16.dp)
    // Both dimensions are set to wrap content, so the element takes the size of its content and is
    // not stretched by these links.
    scope.width = Dimension.wrapContent
    scope.height = Dimension.wrapContent
  }
}
