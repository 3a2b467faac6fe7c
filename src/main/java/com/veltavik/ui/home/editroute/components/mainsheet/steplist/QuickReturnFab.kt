/*
 * Shows a floating circular button over the step list that scrolls back to a stop, animating in
 * and out as the nullable direction changes. QuickReturnFab keys an AnimatedContent on the
 * direction: null renders an empty Spacer, and a value renders QuickReturnFabSurface offset above
 * the sheet header padding. The surface reads that AnimatedContent's transition to flatten its
 * elevation mid-animation, and the rotation extension flips the chevron for downward returns.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.QuickReturnDirection
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.padding.padding
import com.veltavik.ui.home.editroute.components.mainsheet.header.SheetHeaderContentPaddingState

import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes

import com.eltavo.route_optimiser.R

@Composable
fun QuickReturnFab(
  direction: QuickReturnDirection?,
  contentPadding: SheetHeaderContentPaddingState,
  onScrollToStopClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Any change of direction, including Up to Down, is a new target state, so the old button scales
  // down to 30% and fades while the new one scales up from 30%; sizeTransform null leaves the
  // container size unanimated.
  AnimatedContent(
    targetState = direction,
    modifier = modifier,
    transitionSpec = {
      ContentTransform(
        targetContentEnter = scaleIn(initialScale = 0.3f) + fadeIn(initialAlpha = 0f),
        initialContentExit = scaleOut(targetScale = 0.3f) + fadeOut(targetAlpha = 0f),
        sizeTransform = null,
      )
    },
    label = "Animated step list fab",
  ) { direction ->
    if (direction != null) {
      // This scope is passed so the surface can tell whether its own enter or exit transition is
      // still running.
      QuickReturnFabSurface(
        this@AnimatedContent,
        onScrollToStopClick,
        direction,
        Modifier
          .padding {
            // The bottom offset stacks the header content bottom padding, then navigation bar
            // insets, then a fixed 16dp margin.
            PaddingValues(bottom = contentPadding.padding.calculateBottomPadding())
          }
          .navigationBarsPadding()
          .padding(16.dp)
      )
    } else {
      // The null state still needs content to animate out of and into, and an unsized Spacer takes
      // no room.
      Spacer(modifier = Modifier)
    }
  }
}

@Composable
private fun QuickReturnFabSurface(
  scope: AnimatedVisibilityScope,
  onScrollToStopClick: () -> Unit,
  direction: QuickReturnDirection,
  modifier: Modifier = Modifier,
) {
  // Drop the shadow while the enter/exit transition is running
  val elevation by animateDpAsState(
    targetValue = if (scope.transition.isRunning) 0.dp else 3.dp,
    label = "Surface elevation",
  )

  CircuitSurface(
    onScrollToStopClick,
    modifier,
    shape = CircuitShapes.circle,
    color = AppTheme.colors.surface.background.primary,
    contentColor = AppTheme.colors.content.main.primary,
    border = BorderStroke(1.dp, AppTheme.colors.stroke.main.dark),
    elevation = elevation,
  ) {
    Box(Modifier.size(56.dp), contentAlignment = Alignment.Center) {
      Icon(
        painter = painterResource(id = R.drawable.chevron_up),
        contentDescription = stringResource(id = R.string.scroll_to_next_stop),
        modifier = Modifier.graphicsLayer { rotationX = direction.rotation },
      )
    }
  }
}

/**
 * rotationX turns the chevron about its horizontal axis, so 180 degrees makes the up-pointing icon
 * point down, while Up keeps it as drawn.
 */
private val QuickReturnDirection.rotation: Float
  get() = when (this) {
    QuickReturnDirection.Up -> 0f
    QuickReturnDirection.Down -> 180f
  }
