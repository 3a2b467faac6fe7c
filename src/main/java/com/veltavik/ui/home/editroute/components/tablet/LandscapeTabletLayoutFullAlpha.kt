/*
 * Alpha provider that always returns full opacity, 1.0.
 */
package com.veltavik.ui.home.editroute.components.tablet

private data object LandscapeTabletLayoutFullAlpha : () -> Float {
  override fun invoke(): Float = 1.0f
}
