/*
 * Every member takes no arguments and returns Unit, so an implementer learns which control was
 * used but gets no data with it.
 */
package com.veltavik.ui.home.editroute

/** Receives the clicks of the order-stop-groups sheet (draw the next group, reoptimise, confirm). */
interface OrderStopGroupsActionsListener {
  fun onDraw()
  fun onReoptimize()
  fun onConfirm()
  fun onContinueEditing()
  fun onDrawNextStopGroupClick()
  fun onOrderStopGroupsReoptimizeClick()
  fun onDisabledOrderStopGroupsReoptimizeClick()
  fun onConfirmRouteClick()
  fun onOrderStopGroupsEditClick()
}
