/*
 * Builds the animation used when the result sheet switches state. The old content always slides
 * out over 150 ms with no delay, the new content slides in over 150 ms, and the size change uses
 * SheetSizeTransform.
 */
package com.veltavik.ui.scanner

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import com.veltavik.ui.scanner.ScannerUiState.ResultSheetState

internal object SheetContentTransform :
    Function1<AnimatedContentTransitionScope<ResultSheetState>, ContentTransform> {
  override fun invoke(
      transition: AnimatedContentTransitionScope<ResultSheetState>,
  ): ContentTransform {
    // When leaving Loading, the new content enters at once, alongside the exit. Otherwise it waits
    // 150 ms, the exit's length: going from Preview to ListContent, the exit runs from 0 to 150 ms
    // and the enter from 150 to 300 ms.
    val enterDelay = if (transition.initialState == ResultSheetState.Loading) 0 else 150

    val entering =
        if (transition.targetState == ResultSheetState.Loading) {
          // A switch to Loading shows it with no enter animation.
          EnterTransition.None
        } else {
          slideInVertically(
              animationSpec = tween(durationMillis = 150, delayMillis = enterDelay),
              initialOffsetY = sheetEnterOffset,
          )
        }

    val exiting =
        slideOutVertically(
            animationSpec = tween(durationMillis = 150, delayMillis = 0),
            targetOffsetY = sheetExitOffset,
        )

    // clip = false lets the content draw outside the bounds while the size animates.
    return ContentTransform(
        targetContentEnter = entering,
        initialContentExit = exiting,
        sizeTransform = SizeTransform(clip = false, sizeAnimationSpec = SheetSizeTransform()),
    )
  }
}
