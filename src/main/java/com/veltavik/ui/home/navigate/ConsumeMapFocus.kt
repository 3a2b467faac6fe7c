package com.veltavik.ui.home.navigate

import z5.MapState

/**
 * Clears the focus so the map does not apply the same focus twice.
 */
private val ConsumeMapFocus: (MapState) -> MapState = { it.copy(mapFocus = null) }
