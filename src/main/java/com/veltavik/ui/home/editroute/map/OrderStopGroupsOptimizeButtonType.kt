package com.veltavik.ui.home.editroute.map

/** The second button of the order-stop-groups sheet: reoptimise the groups drawn, or confirm the route. */
sealed class OrderStopGroupsOptimizeButtonType {

  /** Reoptimise in the order of the groups drawn; [enabled] is false while that is not possible. */
  data class Reoptimize(val enabled: Boolean) : OrderStopGroupsOptimizeButtonType()

  /** The route is in the groups' order: confirm it. */
  object Confirm : OrderStopGroupsOptimizeButtonType()
}
