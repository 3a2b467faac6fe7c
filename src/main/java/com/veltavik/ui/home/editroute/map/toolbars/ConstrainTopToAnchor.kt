/*
 * Constraint block that attaches an element's top to the given anchor and its start to the parent
 * start, with no margins and no size change.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class ConstrainTopToAnchor(
  private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(anchor = anchor)
      start.linkTo(anchor = parent.start)
    }
  }
}
