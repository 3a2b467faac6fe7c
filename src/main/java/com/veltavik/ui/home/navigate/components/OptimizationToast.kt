/*
 * Shows a tappable one-line notice in a card with small corners: a check icon, the given text, and
 * a close icon. The whole card receives onClick. The close icon has no handler of its own, so
 * tapping it fires the same callback.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.theme.LocalColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R
import app.theme2.CircuitShapes as ShapeTokens

@Composable
fun OptimizationToast(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CircuitCard(
        onClick = onClick,
        modifier = modifier,
        shape = ShapeTokens.small,
    ) {
        Row(
            Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A tint of Unspecified draws the drawable in its own colors instead of recoloring it.
            Icon(
                painter = painterResource(R.drawable.color_check),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.size(24.dp)
            )
            // maxLines 1 with Ellipsis keeps the toast one row tall however long the text is.
            Text(
                text = text,
                style = LocalTypography.current.body.small,
                color = LocalColors.current.content.interactive.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Both icons have a null contentDescription, so screen readers announce only the text.
            Icon(
                painter = painterResource(R.drawable.close),
                tint = LocalColors.current.content.interactive.secondary,
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp).size(20.dp)
            )
        }
    }
}
