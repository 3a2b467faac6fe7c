/*
 * Sets a layer's alpha from the provider on each call, clamped so that 1.3 becomes 1.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerAlphaUpdate(private val alpha: () -> Float) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope : GraphicsLayerScope) {
        layerScope.alpha = alpha().coerceIn(0f, 1f)
    }
}
