/*
 * Holds a stop's id and two text lines for display in a list.
 */
package com.veltavik.ui.scanner

import app.model.Stop
import com.veltavik.core.entity.StopId

/** A stop of the route as the result sheet lists it. */
data class ScannerUiStop(val id: StopId, val title: String, val subtitle: String) {
  /**
   * The title and subtitle are the first and second lines of the stop's address.
   */
  constructor(stop: Stop) : this(stop.id, stop.address.addressLineOne, stop.address.addressLineTwo)
}
