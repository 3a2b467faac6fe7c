/*
 * Shared single-object constraint block that places a composable on its parent's bottom edge,
 * centred horizontally.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainCenterAtBottom : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.bottom.linkTo(scope.parent.bottom)
    scope.centerHorizontallyTo(scope.parent)
  }
}
