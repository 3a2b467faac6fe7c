/*
 * Renders the page picked by an animated-content transition inside a box. Stop-group ordering
 * pages go straight to their composable, the exact-location page gets a modifier built in the box
 * scope, and any other page draws nothing. The height state and density are only handed to the
 * size-change listener on the location page.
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
import functions.AnimatedVisibilityContent2

private class PortraitTabletLayoutPageContent(
  private val boxScope: BoxScope,
  private val heightState: MutableState<Dp>,
  private val density: Density,
  private val orderStopGroupsContent: @Composable (EditRoutePage.OrderStopGroups) -> Unit,
  private val selectExactLocationContent: @Composable (Modifier) -> Unit
) : AnimatedVisibilityContent2<EditRoutePage> {
  @Composable
  override fun invoke(animatedContentScope: AnimatedContentScope, page: EditRoutePage) {
    when (page) {
      is EditRoutePage.OrderStopGroups -> {
        orderStopGroupsContent(page)
      }

      is EditRoutePage.SelectExactLocation -> {
        // The align call exists only in the box scope, hence with(boxScope).
        val locationRequestModifier = with(boxScope) {
          // Filling the box and then wrapping to content size pins the content to the bottom
          // centre. The listener is remembered per density, so it is rebuilt only when density
          // changes, not on every recomposition.
          Modifier
            .fillMaxSize()
            .wrapContentSize(align = Alignment.BottomCenter)
            .onSizeChanged(remember(density) { PortraitTabletLayoutSizeChange(density, heightState) })
            .align(Alignment.BottomCenter)
        }
        selectExactLocationContent(locationRequestModifier)
      }

      else -> Unit
    }
  }
}
