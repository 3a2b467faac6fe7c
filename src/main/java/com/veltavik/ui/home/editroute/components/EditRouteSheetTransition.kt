/*
 * Builds the transition between edit-route pages. The incoming page expands down from its top over
 * 400 ms while the outgoing one shrinks toward its top over the same time, both unclipped.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandVertically
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.Alignment
import com.veltavik.ui.home.editroute.EditRoutePage

private object EditRouteSheetTransition : (AnimatedContentTransitionScope<EditRoutePage>) -> ContentTransform {
  override fun invoke(scope: AnimatedContentTransitionScope<EditRoutePage>): ContentTransform =
    scope.let { ctx ->
      val enter = expandVertically(
        animationSpec = tween(400),
        expandFrom = Alignment.Top,
        clip = false
      )
      val exit = shrinkVertically(
        animationSpec = tween(400),
        shrinkTowards = Alignment.Top,
        clip = false
      )
      // Stop details are drawn above the page they replace.
      val zIndexValue = when (ctx.targetState) {
        is EditRoutePage.RouteStepDetails -> 1f
        else -> 0f
      }
      // No size transform is set, so the height change comes only from the expand and shrink
      // animations.
      ContentTransform(
        targetContentEnter = enter,
        initialContentExit = exit,
        targetContentZIndex = zIndexValue,
        sizeTransform = null
      )
    }
}
