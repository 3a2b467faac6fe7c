/*
 * Constraint block for the bottom-end corner of a region: the composable's end sits 16 dp in from
 * the parent's end, and its bottom sits 16 dp above the given horizontal anchor.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class ConstrainEndAboveAnchor(
  private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.end.linkTo(scope.parent.end, 16.dp)
    scope.bottom.linkTo(anchor, 16.dp)
  }
}
