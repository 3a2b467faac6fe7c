/*
 * Draws the body of one edit-route page for an animated content switch. Stop-group pages use their
 * own composable. The exact-location page gets a bottom-anchored modifier that records its height.
 * Any other page draws nothing.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.veltavik.ui.home.editroute.EditRoutePage

import kotlin.Unit

private class LandscapeTabletLayoutPageContent(
  private val orderStopGroupsContent: @Composable (EditRoutePage.OrderStopGroups) -> Unit,
  private val exactLocationContent: @Composable (Modifier) -> Unit,
  private val boxScope: BoxScope,
  private val density: Density,
  private val state: MutableState<Dp>
) : @Composable (AnimatedContentScope, EditRoutePage) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, page: EditRoutePage) {
    when (page) {
      is EditRoutePage.OrderStopGroups -> orderStopGroupsContent(page)
      is EditRoutePage.SelectExactLocation ->
        exactLocationContent(
          with(boxScope) {
            // onSizeChanged comes after wrapContentSize, so it reports the content's own height
            // rather than the whole box's.
            Modifier
              .fillMaxSize()
              .wrapContentSize(Alignment.BottomCenter)
              .onSizeChanged(
                remember(density) {
                  // Remembered per density, so a density change rebuilds the pixel-to-dp
                  // conversion; every new height is written to the shared state.
                  LandscapeTabletLayoutSizeChanged(density, state)
                }
              )
              .align(Alignment.BottomCenter)
          }
        )
      else -> {}
    }
  }
}
