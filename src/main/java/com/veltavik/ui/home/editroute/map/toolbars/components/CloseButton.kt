/*
 * Draws a close icon button inside a map action card, forwards clicks to onClick and lets the
 * caller disable it.
 */
package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.components.compose.CircuitIconButton


@Composable
fun CloseButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MapActionCard(modifier = modifier) {
        CircuitIconButton(onClick, enabled = enabled) {
            // The null content description leaves the icon unlabeled for accessibility services.
            Icon(Icons.Rounded.Close, contentDescription = null)
        }
    }
}
