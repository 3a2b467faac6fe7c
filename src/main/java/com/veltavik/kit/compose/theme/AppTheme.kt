/*
 * Gives screens one object to read the theme from. Every colour getter returns the same
 * LocalCircuitColors value. The getters are ReadOnlyComposable, so reading them adds no group to
 * the composition.
 */
package com.veltavik.kit.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.CircuitColors
import app.theme2.CircuitShapes
import app.theme2.CircuitTypography as CircuitTypographyValues

/**
 * The theme as screens read it inside CircuitTheme: the provided colours, typography and shapes.
 */
object AppTheme {
    val colors: CircuitColors
        @Composable @ReadOnlyComposable get() = LocalCircuitColors.current

    // The other names screens read the colours under.
    val current: CircuitColors
        @Composable @ReadOnlyComposable get() = LocalCircuitColors.current
    val circuitTheme: CircuitColors
        @Composable @ReadOnlyComposable get() = LocalCircuitColors.current
    val theme: CircuitColors
        @Composable @ReadOnlyComposable get() = LocalCircuitColors.current

    /**
     * With no CircuitTypography above it, this falls back to the local's default heavy and light
     * families.
     */
    internal val typography: CircuitTypographyValues
        @Composable @ReadOnlyComposable get() = LocalCircuitTypography.current

    /**
     * Shapes are not provided through composition, so this returns the same object everywhere,
     * even outside a theme.
     */
    internal val shapes: CircuitShapes get() = CircuitShapes
}
