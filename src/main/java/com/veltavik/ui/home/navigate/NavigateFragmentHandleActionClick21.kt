package com.veltavik.ui.home.navigate

/**
 * Wraps the view model's route sharing as a one-argument function.
 */
internal class NavigateFragmentHandleActionClick21(
  private val t: NavigateViewModel,
) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    t.shareCopyOfRoute(p1)
  }

}
