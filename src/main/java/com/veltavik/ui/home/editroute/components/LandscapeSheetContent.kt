/*
 * Holds a modifier and content and renders them through LandscapeSheet whenever it is invoked as a
 * composable.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class LandscapeSheetContent(
  private val modifier: Modifier,
  private val content: @Composable () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    LandscapeSheet(modifier, content)
  }
}
