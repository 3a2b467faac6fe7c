/*
 * Holds the colors and optional border a button draws with, and builds the shared presets from the
 * theme's palette. The presets are @Composable because their default arguments read
 * LocalCircuitColors.current, so they can only be called during composition. A control chooses
 * between enabled and disabled colors through contentColor(enabled) and iconColor(enabled), which
 * only pick one of two stored fields.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.NeutralColors
import com.veltavik.kit.compose.theme.LocalCircuitColors

/**
 * When built directly, iconColor defaults to contentColor and disabledIconColor to
 * disabledBackgroundColor; every preset passes both, so these defaults apply only to direct
 * constructor calls.
 */
data class ButtonStyle(
	val contentColor: Color,
	val backgroundColor: Color,
	val disabledContentColor: Color,
	val disabledBackgroundColor: Color,
	val borderStroke: BorderStroke? = null,
	val iconColor: Color = contentColor,
	val disabledIconColor: Color = disabledBackgroundColor,
) {
	/**
	 * Reads no composition local; the enabled flag alone picks the field, so false returns
	 * disabledContentColor.
	 */
	@Composable
	fun contentColor(enabled: Boolean): Color {
		return if (enabled) contentColor else disabledContentColor
	}

	/**
	 * Same choice for icons: enabled returns iconColor, otherwise disabledIconColor.
	 */
	@Composable
	fun iconColor(enabled: Boolean): Color {
		return if (enabled) iconColor else disabledIconColor
	}

	companion object Presets {

		/**
		 * A filled accent button with white text. Default arguments are evaluated in order, so
		 * iconColor = contentColor picks up a caller's override: primary(contentColor =
		 * Color.Black) also draws a black icon. Each disabled default repeats its enabled one, so
		 * a disabled button looks the same unless the caller passes a disabled color.
		 */
		@Composable
		fun primary(
			backgroundColor: Color = LocalCircuitColors.current.background.accent.primary,
			disabledBackgroundColor: Color = LocalCircuitColors.current.background.accent.primary,
			contentColor: Color = NeutralColors.white,
			disabledContentColor: Color = NeutralColors.white,
			iconColor: Color = contentColor,
			disabledIconColor: Color = disabledContentColor,
		): ButtonStyle {
			return ButtonStyle(
				contentColor = contentColor,
				disabledContentColor = disabledContentColor,
				backgroundColor = backgroundColor,
				disabledBackgroundColor = disabledBackgroundColor,
				borderStroke = null,
				iconColor = iconColor,
				disabledIconColor = disabledIconColor
			)
		}

		/**
		 * Transparent fill with a 1dp secondary neutral border; passing borderStroke = null drops
		 * the border.
		 */
		@Composable
		fun outlined(
			backgroundColor: Color = Color.Transparent,
			disabledBackgroundColor: Color = Color.Transparent,
			contentColor: Color = LocalCircuitColors.current.content.neutral.secondary,
			disabledContentColor: Color = LocalCircuitColors.current.content.neutral.secondary,
			iconColor: Color = contentColor,
			disabledIconColor: Color = disabledContentColor,
			borderStroke: BorderStroke? = BorderStroke(1.dp, LocalCircuitColors.current.border.neutral.secondary)
		): ButtonStyle {
			return ButtonStyle(
				contentColor = contentColor,
				backgroundColor = backgroundColor,
				disabledContentColor = disabledContentColor,
				disabledBackgroundColor = disabledBackgroundColor,
				borderStroke = borderStroke,
				iconColor = iconColor,
				disabledIconColor = disabledIconColor
			)
		}

		/**
		 * Unlike primary and outlined, the icon defaults to a fixed theme color, so overriding
		 * contentColor alone leaves the icon's color unchanged.
		 */
		@Composable
		fun secondary(
			backgroundColor: Color = LocalCircuitColors.current.background.neutral.tertiary,
			disabledBackgroundColor: Color = LocalCircuitColors.current.background.neutral.tertiary,
			contentColor: Color = LocalCircuitColors.current.content.neutral.primary,
			disabledContentColor: Color = LocalCircuitColors.current.content.neutral.primary,
			iconColor: Color = LocalCircuitColors.current.content.neutral.secondary,
			disabledIconColor: Color = LocalCircuitColors.current.content.neutral.secondary,
			borderStroke: BorderStroke? = BorderStroke(1.dp, LocalCircuitColors.current.border.neutral.primary)
		): ButtonStyle {
			return ButtonStyle(
				contentColor = contentColor,
				backgroundColor = backgroundColor,
				disabledContentColor = disabledContentColor,
				disabledBackgroundColor = disabledBackgroundColor,
				borderStroke = borderStroke,
				iconColor = iconColor,
				disabledIconColor = disabledIconColor
			)
		}

		/**
		 * Like secondary, but with a quaternary fill, an accent icon color and the secondary
		 * neutral border color.
		 */
		@Composable
		fun tertiary(
			backgroundColor: Color = LocalCircuitColors.current.background.neutral.quaternary,
			disabledBackgroundColor: Color = LocalCircuitColors.current.background.neutral.quaternary,
			contentColor: Color = LocalCircuitColors.current.content.neutral.primary,
			disabledContentColor: Color = LocalCircuitColors.current.content.neutral.primary,
			iconColor: Color = LocalCircuitColors.current.content.accent.secondary,
			disabledIconColor: Color = LocalCircuitColors.current.content.accent.secondary,
			borderStroke: BorderStroke? = BorderStroke(1.dp, LocalCircuitColors.current.border.neutral.secondary)
		): ButtonStyle {
			return ButtonStyle(
				contentColor = contentColor,
				backgroundColor = backgroundColor,
				disabledContentColor = disabledContentColor,
				disabledBackgroundColor = disabledBackgroundColor,
				borderStroke = borderStroke,
				iconColor = iconColor,
				disabledIconColor = disabledIconColor
			)
		}

		/**
		 * The preset a control takes when its caller names none.
		 */
		@Composable
		fun default(): ButtonStyle = secondary()

		/**
		 * Has no borderStroke parameter, so a text button never gets a stroke; the icon follows
		 * the accent content color.
		 */
		@Composable
		fun textButton(
			backgroundColor: Color = Color.Transparent,
			disabledBackgroundColor: Color = Color.Transparent,
			contentColor: Color = LocalCircuitColors.current.content.accent.secondary,
			disabledContentColor: Color = LocalCircuitColors.current.content.accent.secondary,
			iconColor: Color = contentColor,
			disabledIconColor: Color = disabledContentColor
		): ButtonStyle {
			return ButtonStyle(
				contentColor = contentColor,
				backgroundColor = backgroundColor,
				disabledContentColor = disabledContentColor,
				disabledBackgroundColor = disabledBackgroundColor,
				borderStroke = null,
				iconColor = iconColor,
				disabledIconColor = disabledIconColor
			)
		}
	}
}
