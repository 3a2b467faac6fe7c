/*
 * Composes the bottom map toolbar from a map state fixed at construction, so a new state needs a
 * new instance. The callbacks come from the fragment's view model.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.ui.home.editroute.map.toolbars.MapBottomContent
import app.ui.mapcontent.MapContentPadding
import app.navmap.MapState

/**
 * Renders the content shown along the bottom of the map.
 */
internal class EditRouteFragmentMapLayoutBottomContent(
  private val mapState: MapState,
  private val fragment: EditRouteFragment,
  private val breakpoint: Breakpoint,
  private val stopProvider: () -> MapContentPadding,
) {
  /**
   * The padding callback asks the provider for its bottom value on each call, so the list follows
   * padding changes without being rebuilt.
   */
  @Composable
  operator fun invoke() = with(fragment) {
    // Both callbacks are remembered by their single input, so the same instances survive
    // recomposition until the view model or provider changes.
    MapBottomContent(
      isBottomContentVisible = mapState.isBottomContentVisible,
      navigationState = mapState.navigationState,
      breakpoint = breakpoint,
      onArrivedAtTransitJourneyDestinationClick = remember(viewModel) { EditRouteFragmentMapLayoutOutOfOrderWarningFinished(viewModel) },
      listBottomPaddingProvider = remember(stopProvider) { EditRouteFragmentMapLayoutBottomPadding(stopProvider) },
    )
  }
}
