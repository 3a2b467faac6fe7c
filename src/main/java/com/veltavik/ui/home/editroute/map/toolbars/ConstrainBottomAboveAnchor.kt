/*
 * Constraint block that pins a composable's bottom edge 16 dp above the given horizontal anchor,
 * leaving its horizontal position and size to other constraints.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class ConstrainBottomAboveAnchor(
  private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.bottom.linkTo(anchor, 16.dp)
  }
}
