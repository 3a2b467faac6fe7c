/*
 * Draws one-line toast cards: BottomToast lays out a clickable card with a check icon, a message
 * and a trailing slot filled by the caller, and the other two composables fill that slot with a
 * close icon or a view button. Tapping the card runs onClick, while the button in
 * StopDuplicatedToast runs onViewClick. None of these hold state, so callers decide when a toast
 * appears.
 */
package com.veltavik.ui.home.editroute.toasts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonStyle
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.eltavo.route_optimiser.R
import app.theme2.CircuitShapes

@Composable
fun BottomToast(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionContent: @Composable RowScope.() -> Unit,
) {
    // The card is at least 40dp tall but can grow taller if its content needs it.
    CircuitCard(
        onClick = onClick,
        modifier = modifier.heightIn(min = 40.dp),
        shape = CircuitShapes.small,
    ) {
        // The two paddings add up: 16dp on the start side and 8dp on the other sides.
        Row(
            modifier = Modifier.padding(8.dp).padding(start = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colours, and a null description leaves
            // the icon out of screen reader output.
            Icon(
                painter = painterResource(R.drawable.color_check),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            // With weight(1f, fill = false) the text shrinks to leave room for the action but
            // never stretches, so a long message ends in an ellipsis.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = false),
                style = LocalCircuitTypography.current.body.regular,
                color = LocalCircuitColors.current.palette.neutral.emphasis,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The action comes after the text, spaced 4dp by the row's arrangement.
            actionContent()
        }
    }
}

@Composable
fun OptimizationToast(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BottomToast(
        text = text,
        onClick = onClick,
        modifier = modifier
    ) {
        // The icon has no click handler of its own, so tapping it runs the card's onClick.
        Icon(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp, end = 8.dp)
                .size(20.dp),
            tint = LocalCircuitColors.current.palette.neutral.subtle
        )
    }
}

@Composable
fun StopDuplicatedToast(
    onClick: () -> Unit,
    onViewClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BottomToast(
        text = stringResource(R.string.duplicate_stop_toast_message),
        onClick = onClick,
        modifier = modifier
    ) {
        CircuitLabelButton(
            onClick = onViewClick,
            text = stringResource(R.string.duplicate_stop_toast_view_action),
            style = ButtonStyle.textButton()
        )
    }
}
