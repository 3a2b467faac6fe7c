/*
 * Wraps an icon button in a map action card, passing the enabled flag and click callback straight
 * through so the caller controls both the button's state and its action.
 */
package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.components.compose.CircuitIconButton

@Composable
fun DrawerButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MapActionCard(modifier = modifier) {
        CircuitIconButton(
            onClick = onClick,
            enabled = enabled,
            content = {
            },
        )
    }
}
