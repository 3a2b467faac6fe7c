/*
 * Holds reusable composable lambdas for a stop detail header and a delivery card, grouped into two
 * objects so each lambda is created once and shared. In the header group, a close icon is wrapped
 * in a 32 dp bordered surface, and a badge lambda draws a StopRouteInfoBadge inside an animated
 * visibility scope. The delivery card group holds a delete icon and a small progress indicator
 * that runs as animated content.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.CircuitProgressIndicator
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import app.theme2.CircuitShapes as ShapeTokens
import com.eltavo.route_optimiser.R

// Shared composable lambdas used by the stop detail header.
internal object `ComposableSingletons$StopDetailHeaderKt` {
  /**
   * The string resource gives screen readers a label for the close action, and the 4 dp padding
   * insets the icon within the 32 dp surface that wraps it.
   */
  internal var `lambda-1`: @Composable (() -> Unit) = {
    Icon(
      painter = painterResource(R.drawable.close),
      contentDescription = stringResource(R.string.generic_close),
      modifier = Modifier.padding(4.dp)
    )
  }

  /**
   * This lambda reads the close icon lambda through the object at composition time rather than
   * declaring it again. Because that property is a var, assigning it a new value changes what this
   * surface shows.
   */
  internal var `lambda-2`: @Composable (() -> Unit) = {
    CircuitSurface(
      modifier = Modifier.size(32.dp),
      shape = ShapeTokens.iconButton,
      color = LocalCircuitColors.current.surface.base.secondary,
      border = BorderStroke(1.dp, LocalCircuitColors.current.outline.base.primary),
      contentColor = LocalCircuitColors.current.content.base.primary,
      content = `ComposableSingletons$StopDetailHeaderKt`.`lambda-1`
    )
  }

  /**
   * The lambda argument is the badge, and the AnimatedVisibilityScope receiver means it can run
   * only inside an animated visibility block. The end padding leaves 8 dp after each badge.
   */
  internal var `lambda-3`: @Composable (AnimatedVisibilityScope.(StopRouteInfoBadge) -> Unit) = {
    headerBadge(
      badge = it,
      modifier = Modifier.padding(end = 8.dp)
    )
  }
}

// Shared composable lambdas used by the delivery card.
internal object `ComposableSingletons$DeliveryCardKt` {
  /**
   * The tint is read from the current theme colours, so the icon follows whichever theme is
   * active.
   */
  internal var `lambda-1`: @Composable (() -> Unit) = {
    Icon(
      painter = painterResource(R.drawable.delete_outline),
      contentDescription = stringResource(R.string.clear_button_title),
      tint = LocalCircuitColors.current.content.base.tertiary
    )
  }

  /**
   * Like the badge lambda, this needs an AnimatedVisibilityScope receiver, and it draws the
   * indicator within a 16 dp box.
   */
  internal var `lambda-2`: @Composable (AnimatedVisibilityScope.() -> Unit) = {
    CircuitProgressIndicator(
      modifier = Modifier.size(16.dp),
      size = 2.dp
    )
  }
}
