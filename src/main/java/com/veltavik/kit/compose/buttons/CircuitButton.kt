package com.veltavik.kit.compose.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.CircuitShapes
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import app.ui.button.LayoutSpec
import app.ui.button.PainterProvider
import com.veltavik.kit.compose.theme.LocalTypography

@Composable
public fun CircuitButton(
    onClick: () -> Unit,
    textContent: @Composable () -> Unit,
    iconContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = CircuitShapes.small,
    layout: LayoutSpec = LayoutSpec.HorizontalLayout(),
    size: ButtonSize = ButtonSize.Default,
    style: ButtonStyle = ButtonStyle.primary(),
    contentPadding: PaddingValues? = null,
) {
    // Only a vertical layout gets top and bottom padding, because the icon is stacked over the
    // text; a horizontal one is centred within the minimum height.
    val verticalPadding = when (layout) {
        is LayoutSpec.VerticalLayout -> 8.dp
        else -> 0.dp
    }

    // All three elevations are zero, so the button stays flat when pressed or disabled and only
    // the border or colour tells the states apart.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = size.height),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp, disabledElevation = 0.dp),
        shape = shape,
        border = style.borderStroke,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = style.backgroundColor,
            contentColor = style.contentColor,
            disabledBackgroundColor = style.disabledBackgroundColor,
            disabledContentColor = style.disabledContentColor,
        ),
        contentPadding = contentPadding ?: PaddingValues(
            start = 16.dp,
            end = 16.dp,
            top = verticalPadding,
            bottom = verticalPadding,
        ),
    ) {
        // Content alpha is forced to 1 so the colours from ButtonStyle show unchanged rather than
        // being dimmed by Material's alpha.
        CompositionLocalProvider(
            LocalTextStyle provides LocalTypography.current.styles.button,
            LocalContentColor provides style.contentColor(enabled),
            LocalContentAlpha provides 1f,
        ) {
            when (layout) {
                is LayoutSpec.HorizontalLayout -> {
                    Row(
                        horizontalArrangement = layout.arrangement,
                        verticalAlignment = layout.alignment,
                    ) {
                        // With start set, the icon comes before the text; otherwise it comes
                        // after.
                        if (layout.start) {
                            iconContent()
                            textContent()
                        } else {
                            textContent()
                            iconContent()
                        }
                    }
                }
                is LayoutSpec.VerticalLayout -> {
                    Column(
                        verticalArrangement = layout.arrangement,
                        horizontalAlignment = layout.alignment,
                    ) {
                        // A vertical layout always puts the icon above the text.
                        iconContent()
                        textContent()
                    }
                }
            }
        }
    }
}


/**
 * A composable representing a customizable circuit button.
 *
 * @param onClick The callback to be executed when the button is clicked.
 * @param modifier Modifier for customizing the button's layout and appearance.
 * @param text The text to be displayed on the button.
 * @param icon The icon to be displayed on the button.
 * @param enabled Flag indicating whether the button is enabled or not.
 * @param shape The shape of the button.
 * @param layout The layout specification for the button.
 * @param size The size of the button.
 * @param iconSize The size of the icon displayed on the button.
 * @param style The style of the button.
 * @param loading Flag indicating whether to show a loading spinner instead of the content.
 * @param textStyle The text style of the button.
 *
 * Composable function to display a customizable circuit button.
 * The button can have text and an optional icon with customizable layout, size, shape, and style.
 * It supports loading state to show a spinner instead of content.
 */
@Composable
public fun CircuitTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: AnnotatedString? = AnnotatedString(""),
    icon: PainterProvider? = null,
    enabled: Boolean = true,
    shape: Shape = CircuitShapes.small,
    layout: LayoutSpec = LayoutSpec.HorizontalLayout(),
    size: ButtonSize = ButtonSize.Default,
    iconSize: Dp? = null,
    style: ButtonStyle = ButtonStyle.primary(),
    loading: Boolean = false,
    textStyle: TextStyle = LocalTypography.current.styles.button,
    contentPadding: PaddingValues? = null,
) {
    // Loading both disables the Button and swaps the text slot for a spinner, so a click can't be
    // delivered while loading, even if enabled is true.
    CircuitButton(
        onClick = onClick,
        textContent = {
            if (loading) {
                // The spinner goes in the text slot, not the icon slot, so it keeps the text's
                // place in the layout while the icon slot stays empty.
                CircularProgressIndicator(
                    modifier = Modifier.width(24.dp).height(24.dp),
                    color = style.contentColor(enabled),
                    strokeWidth = 3.dp,
                )
            } else {
                // A null text renders nothing, while the default empty string still adds an empty
                // Text to the row or column.
                text?.let {
                    // One line with no wrapping keeps the height set by ButtonSize; longer text is
                    // cut off with an ellipsis instead of growing the button.
                    Text(
                        text = it,
                        color = style.contentColor(enabled),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = textStyle,
                    )
                }
            }
        },
        iconContent = {
            if (!loading) {
                // A null icon leaves the slot empty, but any spacing from the layout's arrangement
                // still applies.
                icon?.let {
                    Icon(
                        painter = it.painter(),
                        contentDescription = null,
                        modifier = iconSize?.let { Modifier.size(it) } ?: Modifier,
                        tint = style.iconColor(enabled),
                    )
                }
            }
        },
        modifier = modifier,
        enabled = enabled && !loading, // Disable button when loading
        shape = shape,
        layout = layout,
        size = size,
        style = if (loading) {
            // While loading, the Button is disabled, so the disabled colours are what show: the
            // content goes transparent and the background takes the icon colour, while the enabled
            // colours stay as they were.
            style.copy(
                contentColor = style.contentColor,
                backgroundColor = style.backgroundColor,
                disabledContentColor = Color.Transparent,
                disabledBackgroundColor = style.iconColor,
            )
        } else {
            style
        },
        contentPadding = contentPadding,
    )
}

@Composable
public fun CircuitLabelButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = "",
    icon: PainterProvider? = null,
    enabled: Boolean = true,
    shape: Shape = CircuitShapes.small,
    size: ButtonSize = ButtonSize.Default,
    style: ButtonStyle = ButtonStyle.primary(),
    loading: Boolean = false,
    iconSize: Dp? = null,
    textStyle: TextStyle = LocalTypography.current.styles.button,
    contentPadding: PaddingValues? = null,
    layout: LayoutSpec = LayoutSpec.HorizontalLayout(),
) {
    // A null label passes null text, so nothing is drawn; an empty label gives empty text.
    CircuitTextButton(
        onClick = onClick,
        modifier = modifier,
        text = label?.let { AnnotatedString(it) },
        icon = icon,
        enabled = enabled,
        shape = shape,
        layout = layout,
        size = size,
        iconSize = iconSize,
        style = style,
        loading = loading,
        textStyle = textStyle,
        contentPadding = contentPadding,
    )
}

/**
 * The same button for callers that pass the label as text; text is required here, so a call
 * naming neither text nor label still resolves to the overload above.
 */
@Composable
public fun CircuitLabelButton(
    onClick: () -> Unit,
    text: String?,
    modifier: Modifier = Modifier,
    icon: PainterProvider? = null,
    enabled: Boolean = true,
    shape: Shape = CircuitShapes.small,
    size: ButtonSize = ButtonSize.Default,
    style: ButtonStyle = ButtonStyle.primary(),
    loading: Boolean = false,
    iconSize: Dp? = null,
    textStyle: TextStyle = LocalTypography.current.styles.button,
    contentPadding: PaddingValues? = null,
    layout: LayoutSpec = LayoutSpec.HorizontalLayout(),
) = CircuitLabelButton(
    onClick = onClick,
    modifier = modifier,
    label = text,
    icon = icon,
    enabled = enabled,
    shape = shape,
    size = size,
    style = style,
    loading = loading,
    iconSize = iconSize,
    textStyle = textStyle,
    contentPadding = contentPadding,
    layout = layout,
)

/**
 * A text button in the given colours. A disabled button keeps its disabled colours but still takes
 * clicks, and hands them to onDisabledClick (for example to say why it is disabled).
 */
@Composable
public fun CircuitButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: CircuitButtonColors = CircuitButtonColors.primary(),
    enabled: Boolean = true,
    onDisabledClick: () -> Unit = {},
    icon: PainterProvider? = null,
    iconSize: Dp? = null,
    size: ButtonSize = ButtonSize.Default,
    shape: Shape = CircuitShapes.small,
    contentPadding: PaddingValues? = null,
    // While loading, the spinner takes the text's place where showLoadingIndicator asks for it.
    loading: Boolean = false,
    showLoadingIndicator: Boolean = false,
) {
    val style = colors.toStyle()
    CircuitTextButton(
        onClick = if (enabled) onClick else onDisabledClick,
        modifier = modifier,
        text = AnnotatedString(text),
        icon = icon,
        shape = shape,
        size = size,
        iconSize = iconSize,
        style = if (enabled) style else style.copy(
            contentColor = style.disabledContentColor,
            backgroundColor = style.disabledBackgroundColor,
            iconColor = style.disabledIconColor,
        ),
        contentPadding = contentPadding,
        loading = loading && showLoadingIndicator,
    )
}
