/*
 * Draws a bordered, clickable field row and a live clock text used by its subtitle. GeneralField
 * picks an enabled or disabled color set, lays out an optional leading icon, then a weighted title
 * and subtitle area, and finally the trailing content slot. The subtitle's shouldUseColumn result
 * decides whether title and subtitle are stacked in a Column or placed side by side in a Row.
 * Clicks go to onClick when enabled and to onDisabledClick otherwise. ClockText keeps its own
 * timestamp state and refreshes it once a second while it stays in composition.
 */
@file:JvmName("GeneralFieldKt")

package com.veltavik.components.compose

import android.text.format.DateUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitSurface
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.delay
import style.GeneralFieldStyle
import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes
import app.theme2.disabledBackground
import app.theme2.rectangularField
import app.theme2.warning

@Composable
fun GeneralField(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleColor: Color? = null,
    iconColor: Color? = null,
    icon: ImageVector? = ImageVector.vectorResource(id = R.drawable.calendar),
    subtitle: ButtonStyle? = null,
    enabled: Boolean = true,
    checked: Boolean = false,
    onAction: () -> Unit = {},
    onDisabledClick: () -> Unit = { },
    borderColor: Color? = null,
    content: @Composable FieldScope.(Boolean) -> Unit = {
        Toggle(checked = checked, onClick = onAction)
    }
) {
    // Colors for the field's texts and icon depend on whether it is enabled.
    val generalFieldStyle = if (enabled) {
        GeneralFieldStyle(
            backgroundColor = AppTheme.colors.component.rectangularField.background,
            normalColor = AppTheme.colors.typography.primary.normal,
            inactiveColor = AppTheme.colors.typography.primary.disabled,
            warningColor = AppTheme.colors.typography.primary.warning,
        )
    } else {
        // When disabled, normal, inactive and warning colors all collapse to the single disabled
        // text color, so no part of the text stands out.
        GeneralFieldStyle(
            backgroundColor = AppTheme.colors.component.rectangularField.disabledBackground,
            normalColor = AppTheme.colors.typography.primary.disabled,
            inactiveColor = AppTheme.colors.typography.primary.disabled,
            warningColor = AppTheme.colors.typography.primary.disabled,
        )
    }
    // A new scope is built on each recomposition and handed to the trailing content as its
    // receiver.
    val fieldScope = FieldScope()

    // The surface color repeats the enabled/disabled background choice, and the 1dp border falls
    // back to the theme border color when borderColor is null.
    CircuitSurface(
        modifier = modifier,
        shape = CircuitShapes.rectangularField,
        color = if (enabled) AppTheme.colors.component.rectangularField.background
        else AppTheme.colors.component.rectangularField.disabledBackground,
        border = BorderStroke(
            width = 1.dp,
            color = borderColor ?: AppTheme.colors.component.rectangularField.border,
        ),
    ) {
        // A disabled field still reacts to taps, but they reach onDisabledClick instead of
        // onClick.
        val action = if (enabled) onClick else onDisabledClick
        val interactionSource = remember { MutableInteractionSource() }
        // A null indication removes the press ripple when disabled, while the click itself still
        // fires.
        val indication = if (enabled) LocalIndication.current else null

        // clickable comes before padding, so the touch area includes the 16dp and 8dp insets, and
        // heightIn keeps the row at least 56dp tall.
        Row(
            modifier = Modifier
                .heightIn(min = 56.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = action
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Passing icon = null drops both the icon and its 12dp spacer; otherwise the tint
            // falls back to the style's normal color.
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = iconColor ?: generalFieldStyle.normalColor
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
            // movableContentOf lets the composed title keep its state when it moves between the
            // Column and Row branches, and the remember keys rebuild it when the title, color or
            // style changes.
            val titleText = remember(title, titleColor, generalFieldStyle) {
                movableContentOf { GeneralFieldTitleContent(titleColor, generalFieldStyle, this, title) }
            }
            val subtitleContent = remember(subtitle, generalFieldStyle) {
                movableContentOf { GeneralFieldSubtitleContent(subtitle, generalFieldStyle, this) }
            }
            // A null subtitle makes the safe call yield null, which takes the Row branch.
            if (subtitle?.shouldUseColumn() == true) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    titleText()
                    subtitleContent()
                }
            } else {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    titleText()
                    subtitleContent()
                }
            }
            // Content is called after the weighted text area, so it sits at the trailing end and
            // gets enabled as its argument.
            content(fieldScope, enabled)
        }
    }
}

@Composable
fun ClockText(
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier
) {
    // The state starts at the current time, so the first frame already shows a value before the
    // loop runs.
    val timeState = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Update the time every second
    LaunchedEffect(timeState) {
        delay(1000)
        while (true) {
            timeState.longValue = System.currentTimeMillis()
            delay(1000)
        }
    }

    val context = LocalContext.current
    // Only the time part is formatted, following the device's locale settings through the context.
    val currentTime =
        DateUtils.formatDateTime(context, timeState.longValue, DateUtils.FORMAT_SHOW_TIME)

    Text(
        text = currentTime,
        modifier = modifier,
        color = color,
        style = style
    )
}
