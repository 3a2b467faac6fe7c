/*
 * Gives each alert bar style its shape, read from theme shapes during composition.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import app.theme2.CircuitShapes

enum class AlertBarStyle{
    Bar {
        @Composable
        override fun getShape(): Shape {
            // Only the top corners stay rounded; the bottom corners are squared.
            return CircuitShapes.small.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize)
        }
    },
    Pill {
        @Composable
        override fun getShape(): Shape {
            return CircuitShapes.pill
        }
    };

    /**
     * Marked composable, so it can be called only from composable code.
     */
    @Composable
    abstract fun getShape(): Shape
}
