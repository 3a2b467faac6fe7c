/*
 * Holds the styling for step cards and rows. Sizes are plain values, while colours are composable
 * reads of AppTheme that follow the current theme and can be read only in composition.
 * StepDefaults repeats the card's values under row names, and colorOf maps each marker style to a
 * theme colour.
 */
package stepcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.AppTheme
import markers.StepMarkerStyle
import palette.resolveColor

/** The step card's colours and sizes. */
object StepCardDefaults {
    val iconTopPadding: Dp = 14.dp
    val iconColumnWidth: Dp = 40.dp

    @Composable
    fun primaryColor(): Color = AppTheme.colors.content.neutral.strong

    @Composable
    fun secondaryColor(): Color = AppTheme.colors.content.neutral.normal

    @Composable
    fun backgroundColor(): Color = AppTheme.colors.surface.neutral.faint
}

/** The step list row's colours and the place of its connector line. */
object StepDefaults {
    /** The width of the marker column; the connector runs down its middle. */
    val lineStart: Dp = StepCardDefaults.iconColumnWidth
    /** The space above the marker. */
    val lineGap: Dp = StepCardDefaults.iconTopPadding

    /**
     * These are getters, not stored values, so each read picks up the theme in effect at that
     * point of composition.
     */
    val backgroundColor: Color
        @Composable get() = StepCardDefaults.backgroundColor()
    val secondaryColor: Color
        @Composable get() = StepCardDefaults.secondaryColor()
    val tintColor: Color
        @Composable get() = AppTheme.colors.content.neutral.normal
}

/** The colour of a step's marker: the current step's, a stop's own, a break's, or the missing break's. */
@Composable
fun colorOf(style: StepMarkerStyle): Color = when (style) {
    // Exhaustive over the sealed style, so adding a StepMarkerStyle subclass breaks compilation
    // until it is mapped here; only Colored resolves a stop's own attribute.
    StepMarkerStyle.Current -> AppTheme.colors.content.accent.strong
    is StepMarkerStyle.Colored -> resolveColor(style.color)
    StepMarkerStyle.Break -> AppTheme.colors.content.warn.strong
    StepMarkerStyle.NoBreak -> AppTheme.colors.content.neutral.subtle
}

@Composable
fun StepMarkerStyle.toComposeColor(): Color = colorOf(this)
