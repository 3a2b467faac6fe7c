/*
 * Seeds the destination options from an optional selection; only a route destination option sets
 * hasDestination and supplies a route id.
 */
package com.veltavik.ui.copy

internal class InitializeDestination(
  private val option: DestinationOption?,
  private val builder: CopyStopsStateHolder
): () -> Unit {
  override fun invoke() {
    val hasDestination = option is DestinationOption.RouteDestinationOption
    val routeId = (option as? DestinationOption.RouteDestinationOption)?.routeId
    // The warning shows only for a route destination whose id is null.
    builder.state = builder.state.copy(
      routeOptions = builder.state.routeOptions.copy(
        hasDestination = hasDestination,
        routeId = routeId
      ),
      showNoDestinationSelected = hasDestination && routeId == null
    )
  }
}
