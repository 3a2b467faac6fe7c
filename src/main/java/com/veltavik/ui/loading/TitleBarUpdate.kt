/*
 * Captures the back and done callbacks plus a modifier, and renders TitleBar with them whenever it
 * is invoked as a composable.
 */
package com.veltavik.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TitleBarUpdate(
  private val onBack: () -> Unit,
  private val onDone: () -> Unit,
  private val modifier: Modifier,
): @Composable () -> Unit {
  @Composable
  override fun invoke() {
    TitleBar(onBack = onBack, onCompleted = onDone, modifier = modifier)
  }

}
