/*
 * Adapts the view model's shareCopyOfRoute to a one-string callback, holding only the view model.
 */
package com.veltavik.ui.home.navigate

/**
 * Wraps the view model's route sharing as a one-argument function.
 */
internal class NavigateFragmentShareCopyOfRoute(
  private val viewModel: NavigateViewModel,
) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    viewModel.shareCopyOfRoute(p1)
  }

}
