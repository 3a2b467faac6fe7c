/*
 * Holds the map's inputs as State objects captured at construction and reads them only while
 * composing, so one instance keeps drawing the latest values. The fragment's mapLayout does the
 * drawing.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.ui.home.navigate.components.SheetLocation
import app.navmap.MapState
import y7.MapLayoutState
import app.stops.model.MapConfig

/**
 * Renders the map layout from sheet and page states passed in as State holders.
 */
internal class EditRouteFragmentContentMap(
  private val fragment: EditRouteFragment,
  private val breakpoint: Breakpoint,
  private val pageState: State<MapState>,
  private val sheetOffset: State<Float>,
  private val sheetPosition: State<MapLayoutState?>,
  private val sheetTransition: State<MapConfig?>
) {
  /**
   * The location arrives with each call, unlike the other inputs, which are fixed when the object
   * is made.
   */
  @Composable
  operator fun invoke(
    contentPadding: () -> Float,
    contentAlpha: () -> Float,
    location: SheetLocation,
  ) {
    // The two float providers stay lambdas and are passed on unread, so this call never reads them
    // itself.
    with(fragment) {
      // Each State is read inside composition, so any change to page state, sheet offset, position
      // or transition recomposes the map.
      mapLayout(
        contentPadding = contentPadding,
        modalState = pageState.value,
        sheetOffset = sheetOffset.value,
        breakpoint = breakpoint,
        location = location,
        contentAlpha = contentAlpha,
        sheetPosition = sheetPosition.value,
        transition = sheetTransition.value
      )
    }
  }
}
