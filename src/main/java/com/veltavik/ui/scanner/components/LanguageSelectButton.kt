/*
 * Draws an outlined scanner button that shows the current label-scanner language beside a chevron,
 * which turns as the caller's expanded flag changes. The caller owns both the open state and the
 * click handling.
 */
package com.veltavik.ui.scanner.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.ui.scanner.LabelScannerLanguage
import com.eltavo.route_optimiser.R
import com.veltavik.ui.scanner.ScannerColors
import com.veltavik.ui.billing.compare.PlanTextResolver

@Composable
fun LanguageSelectButton(
    language: LabelScannerLanguage,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Animates toward 180 degrees while expanded and back to 0 when collapsed, so the chevron
    // flips upside down when the selector is open.
    val iconRotation by animateFloatAsState(
        if (expanded) 180f else 0f,
        label = "Language selection dialog icon"
    )

    // The icon slot is left empty, so the text row alone carries both the label and the chevron.
    CircuitButton(
        onClick = onClick,
        modifier = modifier,
        style = CircuitButtonColors.outlined(
            backgroundColor = ScannerColors.buttonBackground,
            border = BorderStroke(1.dp, ScannerColors.buttonBorder)
        ).toStyle(),
        // start, top, end, bottom
        contentPadding = PaddingValues(16.dp, 6.dp, 12.dp, 6.dp),
        iconContent = {},
        textContent = {
        Row(
            modifier = Modifier.animateContentSize(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The language's display name is passed through PlanTextResolver.resolve before it is
            // shown.
            Text(
                text = PlanTextResolver.resolve(language.displayName())
            )
            // With a null content description, accessibility services skip the chevron. The
            // rotation is applied in the graphics layer, so turning it does not change the row's
            // layout.
            Icon(
                painter = painterResource(R.drawable.chevron_down),
                contentDescription = null,
                modifier = Modifier.graphicsLayer { rotationZ = iconRotation }
            )
        }
    })
}
