/*
 * Builds the overview map toolbar. Its layout comes from the breakpoint and sheet location fixed
 * at construction, and its live values come from the layout state and map state on each
 * composition. Some button callbacks are view model method references. The layout, map-click and
 * map-move callbacks are built by handleLayoutCallback, mapClickCallback and mapMoveCallback, each
 * of which is given the fragment.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.Composable
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.ui.home.navigate.components.SheetLocation
import com.veltavik.ui.home.editroute.map.toolbars.MapButtonAlignment
import com.veltavik.ui.home.editroute.map.toolbars.OverviewMapToolbarLayout
import app.stops.model.MapConfig
import app.ui.mapcontent.MapContentPadding
import maplayout.MapLayoutState
import app.navmap.MapState

/**
 * Renders the overview toolbar for the edit-route map. Breakpoint and sheet location are fixed per
 * instance, while padding and sheet height are read lazily through the provider lambdas.
 */
internal class EditRouteFragmentMapLayoutOverviewToolbar(
  private val breakpoint: Breakpoint,
  private val sheetLocation: SheetLocation,
  private val layoutState: MapLayoutState,
  private val mapState: MapState,
  private val fragment: EditRouteFragment,
  private val stopProvider: () -> MapContentPadding,
  private val bottomSheetHeight: () -> Float,
  private val mapConfig: MapConfig,
) {
  /**
   * Worked cases. MobilePortrait gives the layout switch and Fill. Tablet with the sheet on the
   * Left gives Right, and Tablet with the sheet on the Right gives Left, both without the switch.
   * Any other breakpoint gives Fill with no switch. Inside with(fragment), both viewModel and this
   * refer to the fragment.
   */
  @Composable
  operator fun invoke() = with(fragment) {
    // The layout switch is shown only in mobile portrait.
    val isMobilePortrait = breakpoint == Breakpoint.MobilePortrait
    // Only the tablet layout places the buttons opposite the sheet; every other breakpoint fills the width
    val mapButtonAlignment = when (breakpoint) {
      // On tablet, a sheet on the left puts the buttons on the right. Any other sheet location,
      // not only Right, puts them on the left.
      Breakpoint.Tablet -> {
        when (sheetLocation) {
          SheetLocation.Left -> MapButtonAlignment.Right
          else -> MapButtonAlignment.Left
        }
      }
      else -> MapButtonAlignment.Fill
    }

    // Interactivity, follow state and view mode are read on each call, so a changed MapState is
    // picked up on recomposition.
    OverviewMapToolbarLayout(
      showLayoutSwitch = isMobilePortrait,
      mapButtonAlignment = mapButtonAlignment,
      mapContentPaddingProvider = stopProvider,
      bottomSheetHeightProvider = bottomSheetHeight,
      interactive = layoutState.isInteractive,
      isFollowing = mapState.isFollowing,
      mapViewMode = mapState.mapViewMode,
      primaryActionCallback = viewModel::primaryActionCallback,
      handleLayoutCallback = handleLayoutCallback(this),
      dismissCallback = viewModel::dismissCallback,
      expandCallback = viewModel::expandCallback,
      mapClickCallback = mapClickCallback(this),
      mapMoveCallback = mapMoveCallback(this),
      mapConfig = mapConfig,
    )
  }
}
