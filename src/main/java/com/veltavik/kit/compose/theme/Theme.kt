/*
 * Wraps content in circuit typography, the circuit colour set chosen by isDark, and a
 * MaterialTheme whose colours, typography and shapes are fixed values that do not follow isDark.
 * Inside it, Material locals are overridden to drop the elevation overlay, force the fallback
 * ripple with CircuitRippleTheme, and turn off minimum touch target enforcement. The file-level
 * suppression lets this code use declarations deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.veltavik.kit.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Colors
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.theme2.CircuitRippleTheme

/**
 * The opt-in is needed for the experimental Material API used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CircuitTheme(isDark: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // CircuitTypography is outermost and the colour provider comes next, so both are already
    // provided when MaterialTheme and the content run.
    CircuitTypography {
        ProvideDefaultCircuitColors(isDark = isDark) {
            // Every Material colour slot is red and isLight is true even when isDark is set, so
            // anything reading MaterialTheme.colors gets these values rather than the circuit set.
            // All three shapes are CircleShape, and the default font is Cursive.
            MaterialTheme(
                colors = Colors(
                    primary = Color.Red,
                    primaryVariant = Color.Red,
                    secondary = Color.Red,
                    secondaryVariant = Color.Red,
                    isLight = true, // Always using light colors as material colors
                    background = Color.Red,
                    surface = Color.Red,
                    error = Color.Red,
                    onPrimary = Color.Red,
                    onSecondary = Color.Red,
                    onBackground = Color.Red,
                    onSurface = Color.Red,
                    onError = Color.Red,

                    ),
                typography = Typography(
                    defaultFontFamily = FontFamily.Cursive,
                ),
                shapes = Shapes(CircleShape, CircleShape, CircleShape),
                content = {
                    CompositionLocalProvider(
                        LocalElevationOverlay provides null,
                        // Material reads LocalRippleTheme only on its fallback ripple.
                        LocalUseFallbackRippleImplementation provides true,
                        LocalRippleTheme provides CircuitRippleTheme,
                        LocalMinimumTouchTargetEnforcement provides false,
                        content = content
                    )
                }
            )
        }
    }
}
