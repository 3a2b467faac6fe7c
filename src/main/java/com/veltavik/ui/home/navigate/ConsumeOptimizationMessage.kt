package com.veltavik.ui.home.navigate

import z5.MapState

/**
 * Clears the message once it has been shown.
 */
private val ConsumeOptimizationMessage: (MapState) -> MapState =
  { it.copy(optimizationSavedMessage = null) }
