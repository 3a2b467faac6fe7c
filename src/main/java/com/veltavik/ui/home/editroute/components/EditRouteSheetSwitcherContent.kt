/*
 * Adapts a sheet content composable so that it can be driven by a header padding provider. The
 * header padding is combined with the inner and outer padding into one padding lambda. The scroll
 * state is wrapped as the sheet offset lambda, and the sheet location is fixed at the bottom.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.ui.home.navigate.components.SheetLocation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.mapcontent.MapContentPadding
import mapcontent.ScrollState

private class EditRouteSheetSwitcherContent(
  private val innerPadding: PaddingValues,
  private val outerPadding: PaddingValues,
  private val scrollState: ScrollState,
  private val sheetContent: @Composable (
    getContentPadding: () -> MapContentPadding,
    getSheetOffset: () -> Float,
    location: SheetLocation,
  ) -> Unit,
) : @Composable (() -> MapContentPadding) -> Unit {
  @Composable
  override fun invoke(headerContentPadding: () -> MapContentPadding) =
    sheetContent(
      remember(headerContentPadding, innerPadding, outerPadding) {
        // This is rebuilt only when one of the three paddings changes, so sheetContent otherwise
        // gets the same lambda instance.
        SheetContentPaddingLambda(headerContentPadding, innerPadding, outerPadding)
      },
      remember(scrollState) { ScrollStateLambda(scrollState) },
      SheetLocation.Bottom,
    )
}
