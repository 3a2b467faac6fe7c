/*
 * Wraps a close icon in the shared icon button and leaves what clearing means entirely to the
 * caller's click handler.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.eltavo.route_optimiser.R
import com.veltavik.components.compose.CircuitIconButton

/** The cross at the end of a time field that empties it. */
@Composable
fun ClearButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    CircuitIconButton(onClick = onClick, modifier = modifier) {
        // The clear label doubles as the icon's accessibility description, so screen readers
        // announce the action.
        Icon(Icons.Default.Close, contentDescription = stringResource(R.string.clear_button_title))
    }
}
