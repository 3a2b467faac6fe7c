/*
 * Renders small pill-shaped delivery badges in two layers. The text overload adds an optional 16dp
 * icon and a single-line label, then hands them to the slot overload, which draws the pill Surface
 * and Row. The label reports overflow through onTextLayout into remembered state. Once overflow is
 * seen, the label is dropped and a click on the badge shows the full text in a toast instead.
 */
package com.veltavik.components.compose

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Surface
import com.veltavik.kit.compose.theme.LocalAppTypography
import app.theme2.CircuitShapes
import app.compose.widgets.DeliveryBadgeColors

@Composable
fun StopDeliveryBadge(
    text: String,
    colors: DeliveryBadgeColors,
    modifier: Modifier = Modifier,
    painter: Painter? = null
) {
    val context = LocalContext.current
    // True while the text fits on one line; when it does not, the text is hidden and a click shows it in a toast
    var textFits by remember { mutableStateOf(true) }
    // A remembered interaction source paired with indication = null makes the whole badge
    // clickable without a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Clicks are always consumed by the badge; the toast appears only after overflow has hidden
    // the label.
    StopDeliveryBadge(
        colors = colors,
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                if (!textFits) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        )
    ) {
        if (painter != null) {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
        // Once this Text leaves composition nothing sets textFits back to true, and remember has
        // no key, so the badge stays icon-only for as long as this state lives, even if text
        // changes.
        if (textFits) {
            // With maxLines = 1, hasVisualOverflow is true when the string is wider than the room
            // left. That sets textFits to false, and the next recomposition removes this Text.
            Text(
                text = text,
                style = LocalAppTypography.current.body.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = { result ->
                    textFits = !result.hasVisualOverflow
                }
            )
        }
    }
}

/**
 * Lays the caller's content out inside a pill Surface coloured from colors, so the Icon and Text
 * above inherit contentColor.
 */
@Composable
fun StopDeliveryBadge(
    colors: DeliveryBadgeColors,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        shape = CircuitShapes.pill,
        color = colors.backgroundColor,
        contentColor = colors.contentColor
    ) {
        // heightIn keeps the pill at least 24dp tall even when it holds only the 16dp icon, and
        // spacedBy puts 4dp between children.
        Row(
            modifier = Modifier
                .heightIn(min = 24.dp)
                .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}
