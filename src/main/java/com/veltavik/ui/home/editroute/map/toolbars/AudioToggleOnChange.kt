/*
 * Turns an audio-state change into a ToolbarAction.ToggleAudio that carries the new state, and
 * passes it to the toolbar's single action handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationAudioState

internal class AudioToggleOnChange(
  private val onChange: (ToolbarAction) -> Unit
) : (InternalNavigationAudioState) -> Unit {
  override fun invoke(
    state: InternalNavigationAudioState
  ) {
    onChange(
      ToolbarAction.ToggleAudio(state = state)
    )
  }
}
