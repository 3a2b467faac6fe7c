/*
 * Draws the body of the stop color picker: a scrollable column with a header, a divider and one
 * selectable row for each StopColor value. DialogContent compares each entry with the passed
 * color, so at most one row is marked selected, and a null color marks none. Row clicks, the
 * header's Done button and its left action go straight to the caller's lambdas, which decide
 * whether the sheet closes.
 */
@file:JvmName("StopColorPickerDialogKt")

package com.veltavik.ui.dialogs.colors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.ResourceColors
import com.veltavik.components.compose.sheetHeaderWithDoneButton
import com.veltavik.components.stops.StopColorDot
import com.veltavik.core.entity.StopColor
import com.veltavik.kit.compose.base.CircuitDivider
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun DialogContent(color: StopColor?, onClose: () -> Unit, onClear: () -> Unit, onColorSelected: (StopColor) -> Unit) {
    // Scrolling keeps the whole color list reachable on short screens, and system bar padding
    // keeps the rows clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The left header action clears the color, while Done only closes.
        sheetHeaderWithDoneButton(
            text = stringResource(R.string.stop_color_title),
            onDone = onClose,
            onLeftClick = onClear
        )

        CircuitDivider(modifier = Modifier.padding(bottom = 8.dp))
        // Rows follow the declaration order of the StopColor entries, and keying by the entry
        // keeps each row's composition state tied to its color.
        StopColor.entries.forEach { stopColor ->
            key(stopColor) {
                StopColorRow(
                    stopColor,
                    selected = stopColor == color,
                    onClick = { onColorSelected(stopColor) }
                )
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
fun StopColorRow(stopColor: StopColor, selected: Boolean, onClick: () -> Unit) {
    // Selectable gives the whole row click and selection semantics, and the row is at least 56dp
    // tall.
    Row(
        modifier = Modifier
            .selectable(selected, onClick = onClick)
            .heightIn(min = 56.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StopColorDot(
            color = stopColor,
            modifier = Modifier.requiredSize(32.dp).requiredSize(24.dp)
        )
        Text(
            text = ResourceColors.name(stopColor),
            style = AppTheme.typography.body.large,
            color = if (selected) AppTheme.colors.content.danger.emphasis else AppTheme.colors.content.text.body
        )
        // The weighted spacer pushes the check icon to the row's trailing edge.
        Spacer(Modifier.weight(1f))
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.check_rounded),
                contentDescription = null,
                tint = AppTheme.colors.content.icon.selected
            )
        }
    }
}
