package com.veltavik.ui.home.navigate

import z5.MapState

/**
 * Each call builds a fresh MapState, so no default instance is shared between users.
 */
private val InitialMapState: () -> MapState = { MapState() }
