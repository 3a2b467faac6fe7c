/*
 * Graphics-layer block that sets the layer's alpha from a provider.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.graphics.GraphicsLayerScope

private class GraphicsLayerAlpha(
  private val visible: Boolean,
  private val alphaProvider: () -> Float,
) : (GraphicsLayerScope) -> Unit {
  override fun invoke(scope: GraphicsLayerScope) {
    // A hidden layer gets alpha 0 without calling the provider.
    scope.alpha = if (visible) alphaProvider() else 0f
  }
}
