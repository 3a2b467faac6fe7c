/*
 * Function object with no arguments. Each call runs the view model's onOutOfOrderWarningFinished
 * once and keeps no state.
 */
package com.veltavik.ui.home.editroute

/**
 * Reports to the view model that the out-of-order warning has finished.
 */
internal class EditRouteFragmentMapLayoutOutOfOrderWarningFinished(private val viewModel: EditRouteViewModel) : Function0<Unit> {

  override operator fun invoke() = with(viewModel) {
    onOutOfOrderWarningFinished()
  }
}
