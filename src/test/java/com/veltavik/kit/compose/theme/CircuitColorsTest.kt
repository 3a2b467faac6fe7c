/*
 * Checks the theme color sets with a luminance contrast ratio: minimums of 7 for surface text, 4.5
 * for secondary button text and 3 for primary button text. It also checks that the light theme has
 * a bright background and the dark theme a dark one.
 */
package com.veltavik.kit.compose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import org.junit.Assert.assertTrue
import org.junit.Test

class CircuitColorsTest {

    /**
     * Sorting makes the ratio at least 1 whatever the argument order. For example, white (1.0) on
     * black (0.0) gives 1.05 / 0.05 = 21.
     */
    private fun contrast(a: Color, b: Color): Float {
        val (hi, lo) = listOf(a.luminance(), b.luminance()).sortedDescending()
        return (hi + 0.05f) / (lo + 0.05f)
    }

    @Test
    fun surfacesTextAndPrimaryButtonsAreReadableInTheSetEachThemeProvides() {
        for (colors in listOf(LightCircuitColors, DarkCircuitColors)) {
            // CircuitSurface and CircuitCard defaults.
            assertTrue(contrast(colors.content.primary.onBackground, colors.surface.primary.background) >= 7f)
            // ButtonStyle.secondary: neutral text on the neutral tertiary background.
            assertTrue(contrast(colors.content.neutral.primary, colors.background.neutral.tertiary) >= 4.5f)
            // ButtonStyle.primary: white text on the accent background.
            assertTrue(contrast(Color.White, colors.background.accent.primary) >= 3f)
        }
        // The dark theme draws light text on dark surfaces, the light theme the reverse.
        assertTrue(LightCircuitColors.isLight && LightCircuitColors.surface.primary.background.luminance() > 0.5f)
        // The dark theme's background luminance must stay below 0.1, not just below 0.5.
        assertTrue(!DarkCircuitColors.isLight && DarkCircuitColors.surface.primary.background.luminance() < 0.1f)
    }
}
