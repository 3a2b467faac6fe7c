/*
 * Supplies a constant sheet fraction of 1 on every call.
 */
package com.veltavik.ui.home.editroute.components

private object EditRouteTabletSheetFraction : () -> Float {
  override fun invoke(): Float = 1f
}
