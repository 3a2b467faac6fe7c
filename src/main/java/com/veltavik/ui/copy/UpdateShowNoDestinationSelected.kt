package com.veltavik.ui.copy

/**
 * Sets whether the no-destination-selected warning is shown, touching no other state field.
 */
internal class UpdateShowNoDestinationSelected(
  private val builder: CopyStopsStateHolder,
  private val show: Boolean
): () -> Unit {
  override fun invoke() {
    builder.state = builder.state.copy(showNoDestinationSelected = show)
  }
}
