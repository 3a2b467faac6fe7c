package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.runtime.Immutable

/**
 * A short message shown beside the map controls, e.g. after switching the map layer.
 */
@Immutable
data class MapControlsToast(val text: String)
