/*
 * Tests the palettes by measurement rather than by exact values. Each named accent's neutral shade
 * must fall inside a hue band. Each colour set's emphasised content must reach a contrast ratio of
 * at least 7 against its faint background. The helpers turn Compose colours into hue degrees
 * through ARGB, and into a ratio of luminances.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import org.junit.Assert.assertTrue
import org.junit.Test

class PaletteColoursTest {

    private fun hue(color: Color): Float {
        val argb = color.toArgb()
        // The shifts take the red, green and blue bytes out of the packed ARGB int; RGBtoHSB gives
        // hue as a fraction of a turn, so 0.5 becomes 180 degrees.
        val hsb = java.awt.Color.RGBtoHSB((argb shr 16) and 0xff, (argb shr 8) and 0xff, argb and 0xff, null)
        return hsb[0] * 360f
    }

    private fun contrast(a: Color, b: Color): Float {
        // Sorting puts the lighter luminance first, so the ratio is at least 1 in either argument
        // order; the 0.05 offsets keep a pure black colour from dividing by zero.
        val (hi, lo) = listOf(a.luminance(), b.luminance()).sortedDescending()
        return (hi + 0.05f) / (lo + 0.05f)
    }

    @Test
    fun accentsShowTheHueTheyAreNamedFor() {
        for (accents in listOf(AccentPalettes.lightAccents, AccentPalettes.darkAccents)) {
            val expected = mapOf(
                "orange" to (accents.orange.neutral to 10f..40f),
                "purple" to (accents.purple.neutral to 260f..290f),
                "teal" to (accents.teal.neutral to 160f..190f),
                "blue" to (accents.blue.neutral to 210f..235f),
                "rose" to (accents.rose.neutral to 330f..360f),
                "lime" to (accents.lime.neutral to 70f..110f),
            )
            for ((name, pair) in expected) {
                val (color, range) = pair
                assertTrue("$name has hue ${hue(color)}", hue(color) in range)
            }
        }
    }

    @Test
    fun contentStandsOutFromTheBackgroundInBothThemes() {
        for (set in listOf(CircuitColorSets.lightColors, CircuitColorSets.darkColors, AppColors.light, AppColors.dark)) {
            assertTrue(contrast(set.content.emphasis, set.background.faint) >= 7f)
        }
        // Light text on dark surfaces in the dark theme, dark on light in the light theme.
        assertTrue(CircuitColorSets.lightColors.content.emphasis.luminance() < 0.1f)
        assertTrue(CircuitColorSets.darkColors.content.emphasis.luminance() > 0.7f)
    }
}
