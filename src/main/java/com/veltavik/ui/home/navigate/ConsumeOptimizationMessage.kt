/*
 * Clears the saved optimization message and keeps every other MapState field.
 */
package com.veltavik.ui.home.navigate

private val ConsumeOptimizationMessage: (MapState) -> MapState =
  { it.copy(optimizationSavedMessage = null) }
