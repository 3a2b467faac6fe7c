/*
 * Disables the destination's create-route option, replacing the holder's state with an otherwise
 * unchanged copy.
 */
package com.veltavik.ui.copy

internal class DestinationRouteCreated(
  private val builder: CopyStopsStateHolder
): () -> Unit {
  override fun invoke() {
    builder.state = builder.state.let {
      it.copy(routeOptions = it.routeOptions.copy(createRouteEnabled = false))
    }
  }
}
