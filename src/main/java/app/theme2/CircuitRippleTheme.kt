/*
 * Supplies Compose's deprecated RippleTheme from the current circuit colors, and the file-level
 * suppression lets this code compile against that API.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme2

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.veltavik.kit.compose.theme.LocalCircuitColors

internal object CircuitRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = LocalCircuitColors.current.background.accent.idle

    /**
     * The accent emphasis color and the light flag decide which default alpha set is used.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(
        LocalCircuitColors.current.background.accent.emphasis,
        LocalCircuitColors.current.isLight,
    )
}
