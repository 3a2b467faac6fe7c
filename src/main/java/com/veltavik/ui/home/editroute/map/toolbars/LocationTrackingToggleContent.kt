/*
 * Builds the composable content of the location-tracking toggle: an animated vector icon that
 * animates toward its end or start image as atEnd changes.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R

/**
 * atEnd is captured when the lambda is built, so a new lambda is needed to switch the state. tint
 * is read inside the lambda as State, so a tint change recomposes only this icon.
 */
private fun locationTrackingToggleContent(
  atEnd: Boolean,
  tint: State<Color>,
): @Composable () -> Unit = {
  val painter = rememberAnimatedVectorPainter(
    AnimatedImageVector.animatedVectorResource(R.drawable.location_tracking_anim),
    atEnd,
  )
  Icon(
    painter = painter,
    contentDescription = stringResource(R.string.follow_location),
    modifier = Modifier.size(16.dp),
    tint = tint.value,
  )
}
