/*
 * Holds a button's colours as a plain immutable value and builds them from the theme. The
 * companion's factories read LocalCircuitColors, so they run only inside a composition. Almost
 * every factory ends in colors(), which fills each unset colour from the resolved content or
 * container colour. Defaults therefore live in one place, and the other names only rename or
 * narrow its parameters.
 */
package com.veltavik.kit.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.NeutralColors
import app.ui.button.ButtonStyle
import com.veltavik.kit.compose.theme.LocalCircuitColors

/**
 * The colours of one button in its states; [iconSize] is the icon's size in dp. The factories in
 * [ButtonColorsFactory] start from the same presets as [ButtonStyle], and [toStyle] hands the
 * colours to the buttons that draw with a [ButtonStyle].
 */
@Immutable
class CircuitButtonColors(
    val contentColor: Color,
    val containerColor: Color,
    val iconColor: Color = contentColor,
    val outlineColor: Color = Color.Transparent,
    val pressedContentColor: Color = contentColor,
    val pressedOutlineColor: Color = outlineColor,
    val iconSize: Int = 16,
    val disabledContentColor: Color = contentColor,
    val disabledContainerColor: Color = containerColor,
    val border: BorderStroke? = null,
) {
    /**
     * Picks the enabled or disabled content colour. With the constructor defaults both are the
     * same, so a button built without disabled colours looks unchanged when disabled.
     */
    fun contentColor(enabled: Boolean): Color = if (enabled) contentColor else disabledContentColor

    /**
     * Makes the same enabled or disabled choice for the fill.
     */
    fun containerColor(enabled: Boolean): Color = if (enabled) containerColor else disabledContainerColor

    /** The border: the given stroke, else a 1dp line in [outlineColor] unless that is transparent. */
    val borderStroke: BorderStroke?
        get() = border ?: if (outlineColor != Color.Transparent) BorderStroke(1.dp, outlineColor) else null

    /**
     * The disabled icon takes disabledContentColor, so a disabled icon never keeps iconColor. The
     * border comes from borderStroke, so an outlineColor without an explicit border still produces
     * a 1dp line.
     */
    fun toStyle(): ButtonStyle = ButtonStyle(
        contentColor = contentColor,
        backgroundColor = containerColor,
        disabledContentColor = disabledContentColor,
        disabledBackgroundColor = disabledContainerColor,
        borderStroke = borderStroke,
        iconColor = iconColor,
        disabledIconColor = disabledContentColor,
    )

    companion object ButtonColorsFactory {

        /** The general factory; container and content colours may also be named background and text colour. */
        @Composable
        fun colors(
            contentColor: Color? = null,
            containerColor: Color? = null,
            backgroundColor: Color? = null,
            textColor: Color? = null,
            iconColor: Color? = null,
            disabledContentColor: Color? = null,
            disabledContainerColor: Color? = null,
            border: BorderStroke? = null,
            borderStroke: BorderStroke? = null,
        ): CircuitButtonColors {
            // The first non-null name wins: contentColor, then textColor, then white. For example,
            // passing only textColor as red gives red content.
            val content = contentColor ?: textColor ?: NeutralColors.white
            // The container falls back to the theme's primary accent, so colors() with no
            // arguments gives the primary button.
            val container = containerColor ?: backgroundColor ?: LocalCircuitColors.current.background.accent.primary
            // When both border names are given, border wins over borderStroke.
            val stroke = border ?: borderStroke
            // Unset icon and disabled colours copy the resolved content and container, whichever
            // parameter name supplied them. outlineColor stays transparent, so only a stroke
            // passed in draws a border.
            return CircuitButtonColors(
                contentColor = content,
                containerColor = container,
                iconColor = iconColor ?: content,
                disabledContentColor = disabledContentColor ?: content,
                disabledContainerColor = disabledContainerColor ?: container,
                border = stroke,
            )
        }

        // Maps the older background names onto colors. A null disabled background leaves the
        // disabled fill equal to the enabled one.
        @Composable
        fun create(
            contentColor: Color? = null,
            backgroundColor: Color? = null,
            disabledContentColor: Color? = null,
            disabledBackgroundColor: Color? = null,
            border: BorderStroke? = null,
        ): CircuitButtonColors = colors(
            contentColor = contentColor,
            backgroundColor = backgroundColor,
            disabledContentColor = disabledContentColor,
            disabledContainerColor = disabledBackgroundColor,
            border = border,
        )

        // Gives an accent fill, white content and no border, all taken from the fallbacks in
        // colors.
        @Composable
        fun primary(): CircuitButtonColors = colors()

        // A property form of primary for callers that read it without parentheses. Its getter is
        // composable, so every read resolves the theme again.
        val Primary: CircuitButtonColors
            @Composable get() = primary()

        // The neutral button. Its icon uses a secondary neutral tone that differs from its text,
        // and it has a 1dp neutral border. Its disabled colours equal its enabled ones.
        @Composable
        fun Secondary(): CircuitButtonColors = colors(
            contentColor = LocalCircuitColors.current.content.neutral.primary,
            containerColor = LocalCircuitColors.current.background.neutral.tertiary,
            iconColor = LocalCircuitColors.current.content.neutral.secondary,
            border = BorderStroke(1.dp, LocalCircuitColors.current.border.neutral.primary),
        )

        // The default look is Secondary, not the accent-filled primary.
        @Composable
        fun defaults(): CircuitButtonColors = Secondary()

        @Composable
        fun defaultColors(): CircuitButtonColors = defaults()

        // Its parameters have non-null defaults, so calling it with nothing gives the same colours
        // as primary.
        @Composable
        fun filled(
            containerColor: Color = LocalCircuitColors.current.background.accent.primary,
            contentColor: Color = NeutralColors.white,
        ): CircuitButtonColors = colors(contentColor = contentColor, containerColor = containerColor)

        /** A transparent button with a 1dp border. */
        @Composable
        fun outlined(
            containerColor: Color? = null,
            backgroundColor: Color? = null,
            contentColor: Color = LocalCircuitColors.current.content.neutral.secondary,
            border: BorderStroke? = null,
            borderStroke: BorderStroke? = null,
        ): CircuitButtonColors = colors(
            contentColor = contentColor,
            containerColor = containerColor ?: backgroundColor ?: Color.Transparent,
            border = border ?: borderStroke ?: BorderStroke(1.dp, LocalCircuitColors.current.border.neutral.secondary),
        )

        // Passes a transparent container unless told otherwise. A null border lets outlined supply
        // its 1dp neutral border.
        @Composable
        fun outlinedColors(
            containerColor: Color = Color.Transparent,
            contentColor: Color = LocalCircuitColors.current.content.neutral.secondary,
            border: BorderStroke? = null,
        ): CircuitButtonColors = outlined(containerColor = containerColor, contentColor = contentColor, border = border)

        /** Coloured text and icon on no background and no border. */
        @Composable
        fun textColors(
            contentColor: Color = LocalCircuitColors.current.content.accent.secondary,
        ): CircuitButtonColors = colors(contentColor = contentColor, containerColor = Color.Transparent)

        // Only another name for textColors.
        @Composable
        fun textButtonColors(
            contentColor: Color = LocalCircuitColors.current.content.accent.secondary,
        ): CircuitButtonColors = textColors(contentColor)

        // textColors with the theme's secondary accent as the content colour.
        @Composable
        fun text(): CircuitButtonColors = textColors()

        /** No border; [containerColorSelected] fills the button and its content takes white. */
        @Composable
        fun flatColors(
            containerColorSelected: Color = LocalCircuitColors.current.background.accent.primary,
            contentColor: Color = NeutralColors.white,
        ): CircuitButtonColors = colors(contentColor = contentColor, containerColor = containerColorSelected)
    }
}
