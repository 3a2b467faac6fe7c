/*
 * Wraps the internal navigation header in an animated visibility keyed on a nullable value. The
 * header animates in when the map state gains one and animates out when it loses it.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.animations.enterTransition
import com.veltavik.components.animations.exitTransition
import com.veltavik.ui.home.editroute.map.toolbars.header.InternalNavigationHeader
import app.navmap.MapState

/**
 * Shows the navigation header only while the map state carries one.
 */
internal class EditRouteFragmentContentNavigationHeader(
  private val uiState: State<MapState>,
  private val fragment: EditRouteFragment,
) {
  @Composable
  operator fun invoke() {
    // A null header runs the exit transition instead of removing the header at once.
    uiState.value.navigationHeader.AnimatedVisibilityNotNull(
      enter = enterTransition(),
      exit = exitTransition()
    ) { target ->
      with(fragment) {
        // Marker icons come from the fragment's markerIconFactory as Android bitmaps and are
        // converted to Compose ImageBitmap for the header.
        InternalNavigationHeader(
          data = target,
          createMarkerIcon = { markerIconFactory.createIcon(it).bitmap.asImageBitmap() },
          modifier = Modifier.fillMaxWidth()
        )
      }
    }
  }
}
