/*
 * Constraint block that places a composable beside a reference element: their top edges line up,
 * and this element's end sits 4 dp before the reference's start, on the start side.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainEndOfReferenceTop(
  private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.top.linkTo(reference.top)
    scope.end.linkTo(reference.start, 4.dp)
  }
}
