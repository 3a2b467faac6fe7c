/*
 * Draws the audio toggle for the toolbar state's audioState inside an AnimatedVisibility scope and
 * sends its changes through AudioToggleOnChange to onAction.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import state.MapToolbarState

import com.veltavik.ui.home.editroute.map.toolbars.components.InternalNavigationAudioToggle

internal class ToggleAudioContent(
  private val item: MapToolbarState,
  private val onAction: (ToolbarAction) -> Unit
) {
  @Composable
  fun AnimatedVisibilityScope.invoke() {
    InternalNavigationAudioToggle(
      state = item.audioState,
      isEnabled = false,
      onChange = remember(onAction) {
        AudioToggleOnChange(onChange = onAction)
      }
    )
  }
}
