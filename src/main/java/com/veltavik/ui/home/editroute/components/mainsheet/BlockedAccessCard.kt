/*
 * Draws a bottom card that shows a title, a description, a full-width purchase button and a
 * centred pricing line, all taken from a MapLayoutState. The composable keeps no state of its own.
 * The caller supplies the state and two callbacks: the close icon beside the title calls
 * onUndoOptimizationClick, and the purchase button calls onPurchase.
 */
package com.veltavik.ui.home.editroute.components.mainsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.buttons.CircuitIconButton
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.eltavo.route_optimiser.R
import app.theme2.CircuitShapes

import app.ui.button.ButtonSize
import com.veltavik.ui.home.editroute.paywall.MapLayoutState
import app.ui.context.resolveString

/**
 * The modifier parameter is applied only to the outer card. Every inner element starts from a
 * fresh Modifier, so the caller's sizing or padding never reaches the content.
 */
@Composable
fun BlockedAccessCard(
    state: MapLayoutState,
    onUndoOptimizationClick: () -> Unit,
    onPurchase: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalCircuitColors.current
    val typography = LocalCircuitTypography.current
    // Square off the bottom corners so the card sits flush with the screen edge
    val shape = CircuitShapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize)
    // An elevation of 24.dp makes the card cast a strong shadow over whatever lies beneath it.
    CircuitCard(
        modifier = modifier,
        shape = shape,
        elevation = 24.dp,
    ) {
        // navigationBarsPadding comes before the 24.dp padding, so the content clears the system
        // navigation bar first and then gets its own inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
            ) {
                // weight(1f, fill = false) lets a long title shrink and wrap so the close button
                // keeps its space, while a short title keeps its natural width. The 24.dp end
                // padding holds a gap before the button.
                Text(
                    text = state.title.resolveString(),
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(end = 24.dp),
                    color = colors.foreground.text.primary,
                    style = typography.heavy.headline,
                    textAlign = TextAlign.Start,
                )
                // The offset moves the button 10.dp right and 8.dp up, into the column's padding.
                // An offset only moves where the button is drawn and does not change the row's
                // measured size.
                CircuitIconButton(
                    onClick = onUndoOptimizationClick,
                    modifier = Modifier.offset(10.dp, (-8).dp),
                ) {
                    // The background is applied before the padding, so the circle fills the whole
                    // 30.dp. The 6.dp padding then leaves an 18.dp area for the glyph (30 − 2 ×
                    // 6).
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(id = R.string.generic_close),
                        modifier = Modifier
                            .size(30.dp)
                            .background(color = colors.foreground.neutral.tertiary, shape = CircuitShapes.circle)
                            .padding(6.dp),
                        tint = colors.foreground.text.secondary,
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = state.description.resolveString(),
                modifier = Modifier.fillMaxWidth(),
                color = colors.foreground.text.tertiary,
                style = typography.standard.body,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // buttonText is passed to the button without the resolveString call used for the title
            // and description.
            CircuitLabelButton(
                onClick = onPurchase,
                modifier = Modifier.fillMaxWidth(),
                label = state.buttonText,
                size = ButtonSize.xLarge,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The pricing text is used as it is, while title and description are resolved first.
            Text(
                text = state.pricingText,
                modifier = Modifier.fillMaxWidth(),
                color = colors.foreground.text.tertiary,
                style = typography.standard.body,
                textAlign = TextAlign.Center,
            )
        }
    }
}
