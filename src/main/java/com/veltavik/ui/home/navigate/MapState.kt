package com.veltavik.ui.home.navigate

import app.optimize.result.OptimizationResult
import app.text.ResourceString
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.StopId

/**
 * State of the driving screen's view model: the stop the map should focus on, the running
 * optimisation and the one-off messages the sheet shows until they are consumed.
 */
data class MapState(
  val focusOn: StopId? = null,
  val isOptimizing: Boolean = false,
  val optimizationProgress: OptimizationResult? = null,
  val optimizeType: OptimizeType? = null,
  val optimizationSavedMessage: ResourceString? = null,
  val undoStopMessage: UndoStopMessage? = null,
)

/**
 * Offers to undo the delivery or failure just recorded for [stopId].
 */
data class UndoStopMessage(
  val stopId: StopId,
  val sheetMessage: ResourceString,
  val isDelivery: Boolean,
)
