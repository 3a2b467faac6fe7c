/*
 * Chooses the enter and exit animation for each change of search step. Moving between two editing
 * steps slides both contents toward the start over 300 ms, after a 300 ms delay. Entering an
 * editing step from any other step uses the slide-down transform at 200 ms, after the same delay.
 * Every other change uses that transform at 200 ms with no delay. The density is only passed on to
 * the slide-down transform.
 */
package com.veltavik.ui.search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.with
import androidx.compose.ui.unit.Density
import com.veltavik.components.animations.slideDownContentTransform
import search2.SearchStep

internal class SearchTransitionSpec(private val density: Density) :
  (AnimatedContentScope<SearchStep>) -> ContentTransform {

  override fun invoke(scope: AnimatedContentScope<SearchStep>) = with(scope) {
    // This case is tested first, because the next branch would also match an editing target.
    if (initialState is SearchStep.EditingStop && targetState is SearchStep.EditingStop) {
      // Slide between two editing states
      slideIntoContainer(
        towards = AnimatedContentScope.SlideDirection.Start,
        animationSpec = tween(
          durationMillis = 300,
          delayMillis = 300
        )
      ) with slideOutOfContainer(
        towards = AnimatedContentScope.SlideDirection.Start,
        animationSpec = tween(
          durationMillis = 300,
          delayMillis = 300
        )
      )
    } else if (targetState is SearchStep.EditingStop) {
      slideDownContentTransform(
        density = density,
        enterAnimationSpec = tween(
          durationMillis = 200,
          delayMillis = 300
        ),
        exitAnimationSpec = tween(
          durationMillis = 200,
          delayMillis = 300
        )
      )
    } else {
      slideDownContentTransform(
        density = density,
        enterAnimationSpec = tween(
          durationMillis = 200,
          delayMillis = 0
        ),
        exitAnimationSpec = tween(
          durationMillis = 200,
          delayMillis = 0
        )
      )
    }
  }
}
