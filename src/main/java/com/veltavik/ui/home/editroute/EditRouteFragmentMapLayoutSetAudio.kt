/*
 * Function object that the navigation toolbar receives as its setAudioState callback. Each call
 * hands the chosen InternalNavigationAudioState to the view model's onSetInAppAudio.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationAudioState

/**
 * Forwards the audio state chosen in the toolbar to the view model without changing it.
 */
internal class EditRouteFragmentMapLayoutSetAudio(private val viewModel: EditRouteViewModel) : Function1<InternalNavigationAudioState, Unit> {
  override operator fun invoke(audioState: InternalNavigationAudioState) = with(viewModel) {
    onSetInAppAudio(audioState)
  }
}
