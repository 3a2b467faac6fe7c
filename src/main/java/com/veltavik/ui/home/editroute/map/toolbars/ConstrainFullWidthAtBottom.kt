/*
 * Constraint block that stretches a composable to the parent's full width and pins its bottom to
 * the parent's bottom; its height is not set here.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainFullWidthAtBottom : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.bottom.linkTo(scope.parent.bottom)
    scope.width = Dimension.matchParent
  }
}
