/*
 * Sets the destination's create-route flag to the given value, whereas DestinationRouteCreated
 * always clears it.
 */
package com.veltavik.ui.copy

internal class UpdateCreateDestinationRouteEnabled(
  private val builder: CopyStopsStateHolder,
  private val enabled: Boolean
): () -> Unit {
  override fun invoke() {
    builder.state = builder.state.let {
      it.copy(routeOptions = it.routeOptions.copy(createRouteEnabled = enabled))
    }
  }
}
