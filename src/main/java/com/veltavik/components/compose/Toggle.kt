/*
 * Wraps the Material switch so that a tap only notifies the caller.
 */
package com.veltavik.components.compose

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A switch whose tap is handed to [onClick]; the caller keeps [checked]. */
@Composable
fun Toggle(checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
  // The switch's new value is dropped, so the caller flips its own state and passes it back as
  // checked.
  Switch(checked = checked, onCheckedChange = { onClick() }, modifier = modifier)
}
