/*
 * Pairs the strings "first", "default" and "last" with OptimizationOrder values in a
 * ReadOnlyBiMap, and defines a Priority enum of numeric levels.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.OptimizationOrder
import app.core.ReadOnlyBiMap

class OptimizationOrderAndPriorityMapper {

  val optimizationOrders = ReadOnlyBiMap(
    "first" to OptimizationOrder.FIRST,
    "default" to OptimizationOrder.DEFAULT,
    "last" to OptimizationOrder.LAST,
  )

  /**
   * Levels run from 2 to 4, and 1 is not used.
   */
  enum class Priority(val level: Int) {
    NORMAL(2),
    HIGH(3),
    ASAP(4),
  }
}
