/*
 * Lays out a list of button specs as one horizontal row of label buttons joined into a segmented
 * group. Each spec becomes a CircuitLabelButton that shares the group's size, layout, padding,
 * text style and style. Only the row's outer corners keep the rounding of the group shape, and
 * neighbouring buttons overlap by one dp. Equal widths, when requested, come from Row weights.
 */
package com.veltavik.kit.compose.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonGroupSpec
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import app.ui.button.LayoutSpec
import com.veltavik.kit.compose.theme.LocalTypography
import app.theme2.CircuitShapes

@Composable
fun CircuitButtonGroup(
    buttons: List<ButtonGroupSpec>,
    modifier: Modifier = Modifier,
    layout: LayoutSpec = LayoutSpec.VerticalLayout(),
    size: ButtonSize = ButtonSize.medium,
    style: ButtonStyle = ButtonStyle.default(),
    shape: RoundedCornerShape = CircuitShapes.small,
    equalWidths: Boolean = false,
    contentPadding: PaddingValues? = null,
    textStyle: TextStyle = LocalTypography.current.textStyles.buttonLabel,
) = Row(
    modifier = modifier,
    // Negative spacing lets neighbouring button borders overlap
    horizontalArrangement = Arrangement.spacedBy((-1).dp),
    verticalAlignment = Alignment.Top,
) {
    buttons.forEachIndexed { index, button ->
        val firstButton = index == 0
        val lastButton = index == buttons.lastIndex
        // Start corners survive only on the first item and end corners only on the last. With
        // three buttons, the middle one gets four 0dp corners. A lone button is both first and
        // last, so it keeps all four corners.
        val itemShape = RoundedCornerShape(
            topStart = if (firstButton) shape.topStart else CornerSize(0.dp),
            topEnd = if (lastButton) shape.topEnd else CornerSize(0.dp),
            bottomEnd = if (lastButton) shape.bottomEnd else CornerSize(0.dp),
            bottomStart = if (firstButton) shape.bottomStart else CornerSize(0.dp),
        )
        // This weight comes from RowScope, so it only works inside this Row. Each button gets an
        // equal share of the row's width, and fill = true makes it take the whole share.
        val itemModifier = if (equalWidths) {
            button.modifier.weight(1f, fill = true)
        } else {
            button.modifier
        }

        // A per-button icon colour overrides the group style. It is passed on through a copy of
        // the style with only iconColor replaced.
        val iconColor = button.iconColor ?: style.iconColor

        CircuitLabelButton(
            onClick = button.onClick,
            modifier = itemModifier,
            label = button.text,
            icon = button.icon,
            contentPadding = contentPadding,
            size = size,
            style = style.copy(iconColor = iconColor),
            shape = itemShape,
            layout = layout,
            textStyle = textStyle,
        )
    }
}
