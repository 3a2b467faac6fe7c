/*
 * Alpha provider that always returns 1f, fully opaque.
 */
package com.veltavik.ui.home.editroute.components.tablet

private data object PortraitBottomContentFullAlpha : () -> Float {
  override fun invoke() = 1f
}
