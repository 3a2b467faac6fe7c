package com.veltavik.ui.home.editroute.map

import com.veltavik.kit.entity.Point

/**
 * What the order-stop-groups sheet shows: the groups drawn so far (each the outline drawn on the
 * map), whether a reoptimisation is running, and which second button it offers.
 */
data class OrderStopGroupsUiModel(
  val groups: List<List<Point>>,
  val reoptimizeEnabled: Boolean,
  val optimizeButtonType: OrderStopGroupsOptimizeButtonType,
)
