package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The map with its toolbars: the top toolbar across the top, the start and end actions in the
 * corners above the sheet. The toolbars show once the map has loaded.
 */
@Composable
fun MapToolbarLayout(
  onNavUp: () -> Unit,
  isMapLoaded: Boolean,
  topToolbar: @Composable () -> Unit,
  startActions: @Composable () -> Unit,
  endActions: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  map: @Composable () -> Unit,
) {
  Box(modifier.fillMaxSize()) {
    map()
    if (isMapLoaded) {
      Column(Modifier.fillMaxWidth().align(Alignment.TopCenter)) {
        topToolbar()
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
          startActions()
          Box(Modifier.weight(1f))
          endActions()
        }
      }
    }
  }
}
