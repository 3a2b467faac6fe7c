package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.runtime.Immutable

/**
 * The route's finish time as the map's chip shows it; [isLate] adds the late marker.
 */
@Immutable
data class FinishTimeChipState(
    val label: String,
    val isLate: Boolean,
)
