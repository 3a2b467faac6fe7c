/*
 * Shows a package photo as an 80dp tappable card on the map toolbar, sliding and fading it in from
 * below when a photo is present and back out when the value becomes null. The photo is
 * destructured into its stop id and uri. Both go to the click callback, and the uri feeds an image
 * request that uses a plain theme-colored drawable.
 */
package com.veltavik.ui.home.editroute.map.toolbars.components

import android.graphics.drawable.ColorDrawable
import android.net.Uri

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import c0.g

import coil.size.Scale

import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.core.entity.StopId

import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes

import packagephoto.PackagePhoto

@Composable
fun AnimatedToolbarPackagePhotoCard(
	packagePhoto: PackagePhoto?,
	onClick: (StopId, Uri) -> Unit,
	modifier: Modifier = Modifier
) {
	// The ColorDrawable is rebuilt on every recomposition and is passed twice into the request
	// below.
	val placeholder = ColorDrawable(AppTheme.colors.c.b.c.toArgb())
	// slideInVertically { it } offsets the card by its own full height, so it rises from below.
	// The exit moves it down by the same amount while fading to zero alpha.
	AnimatedVisibilityNotNull(
		model = packagePhoto,
		modifier = modifier,
		debugLabel = "Animated toolbar package photo",
		enterTransition = slideInVertically { it } + fadeIn(initialAlpha = 0f),
		exitTransition = slideOutVertically { it } + fadeOut(targetAlpha = 0f)
	) { (stopId, uri) ->
		MapActionCard(
			modifier = Modifier
				.size(80.dp)
				.clickable { onClick(stopId, uri) },
			shape = CircuitShapes.c
		) {
			val request = g.a(LocalContext.current).apply {
				c = uri
				L = Scale.FIT
				b()
				E = placeholder
				D = 0
				d(placeholder)
			}.a()
			// ContentScale.Crop fills the whole card and cuts off whatever overflows, keeping the
			// image centred.
			coil.compose.b.a(
				request,
				Modifier.fillMaxSize(),
				Alignment.Center,
				ContentScale.Crop
			)
		}
	}
}
