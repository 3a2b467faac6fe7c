/*
 * Renders the stop list's fixed header as the content of an animated visibility container: a title
 * bar wired to the back and done callbacks, then a divider directly beneath it.
 */
package com.veltavik.ui.loading

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.theme.LocalCircuitColors

internal class AnimatedStopListHeader(
  private val onBack: () -> Unit,
  private val onDone: () -> Unit,
): @Composable (AnimatedVisibilityScope) -> Unit {

  @Composable
  override fun invoke(
    scope: AnimatedVisibilityScope,
  ) {
    Column(
      verticalArrangement = Arrangement.Top
    ) {
      // The surface background and status bar padding keep the bar opaque and clear of the system
      // status bar.
      TitleBar(
        onBack = onBack,
        onCompleted = onDone,
        modifier = Modifier
          .background(LocalCircuitColors.current.surface.primary.background)
          .statusBarsPadding(),
      )
      CircuitDivider()
    }
  }
}
