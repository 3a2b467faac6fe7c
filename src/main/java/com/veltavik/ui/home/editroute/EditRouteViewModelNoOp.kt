/*
 * A shared callback that does no work when it is called.
 */
package com.veltavik.ui.home.editroute

/**
 * Does nothing when invoked; usable wherever a no-argument callback is required.
 */
internal object EditRouteViewModelNoOp : (() -> Unit) {
  override fun invoke() = Unit
}
