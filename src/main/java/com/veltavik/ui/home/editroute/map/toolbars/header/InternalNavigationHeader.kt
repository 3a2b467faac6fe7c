/*
 * Draws the header for in-app navigation, choosing its content from the current NavigationStatus.
 * InternalNavigationHeader wraps everything in a themed surface padded below the status bar. A
 * loading status shows FindingDirectionsMessage when connected and OfflineMessage otherwise. An
 * arriving status is passed to InternalNavigationArrivingMessage with the same colours and marker
 * icon provider. Any other status leaves the padded surface empty.
 */
package com.veltavik.ui.home.editroute.map.toolbars.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.marker.MarkerDescription
import app.navmap.NavigationStatus
import app.navmap.chromeColors
import com.veltavik.components.compose.CircuitProgressIndicator
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.eltavo.route_optimiser.R
import dimens.HeaderDimensions

@Composable
fun InternalNavigationHeader(
  model: NavigationStatus,
  markerIconProvider: (markerDescription: MarkerDescription) -> ImageBitmap,
  modifier: Modifier = Modifier,
) {
  // Header background and content colours both come from the theme's chrome colours, so the whole
  // header follows the current theme.
  val colors = LocalCircuitColors.current.chromeColors
  CircuitSurface(
    modifier = modifier,
    color = colors.headerBackgroundColor,
    contentColor = colors.headerContentColor
  ) {
    Box(
      modifier = Modifier
        .statusBarsPadding()
        .padding(horizontal = 16.dp, vertical = 10.dp),
      contentAlignment = Alignment.CenterStart
    ) {
      // Every status not matched below falls into the empty else branch and draws no inner
      // content.
      when (model) {
        is NavigationStatus.LoadingStatus -> {
          // This local modifier shadows the parameter, so the caller's modifier stays on the
          // surface. Both loading messages get a height of at least HeaderDimensions.DefaultSize.
          val modifier = Modifier.heightIn(min = HeaderDimensions.DefaultSize)
          Box(modifier, contentAlignment = Alignment.CenterStart) {
            // Connectivity picks the loading text, for example connected = false shows the offline
            // and reconnecting message.
            if (model.connected) {
              FindingDirectionsMessage()
            } else {
              OfflineMessage()
            }
          }
        }

        is NavigationStatus.ArrivingStatus -> {
          // The chrome colours are passed on, so the arriving content can match the header
          // surface.
          InternalNavigationArrivingMessage(colors, model, markerIconProvider)
        }

        else -> {
        }
      }
    }
  }
}

@Composable
fun FindingDirectionsMessage(
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(R.string.in_app_nav_finding_directions),
      style = LocalCircuitTypography.current.styles.subtitle12
    )
    // The spinner takes the current content colour, so it matches the text beside it.
    CircuitProgressIndicator(modifier = Modifier.size(24.dp), color = LocalContentColor.current)
  }
}

@Composable
fun OfflineMessage(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.in_app_nav_offline_error),
            style = LocalCircuitTypography.current.styles.subtitle12,
        )
        // The reconnecting caption and a smaller, thinner spinner share one row below the offline
        // title.
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                text = stringResource(id = R.string.in_app_nav_reconnecting),
                style = LocalCircuitTypography.current.styles.caption14,
            )
            CircuitProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = LocalContentColor.current,
                strokeWidth = 2.dp
            )
        }
    }
}
