/*
 * A 40dp icon button that draws a 24dp edit icon with a shadow in the scanner's content colour.
 * Its accessibility label is the same string as the barcode dialog's heading.
 */
package com.veltavik.ui.scanner.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.components.compose.IconWithShadow
import com.veltavik.ui.scanner.ScannerColors

/** The header's button for typing a barcode in by hand. */
@Composable
fun TypeCodeButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
  // onClick goes straight to the caller, and the button keeps no state of its own.
  IconButton(onClick = onClick, modifier = modifier.size(40.dp)) {
    IconWithShadow(
      painterResource(R.drawable.ic_edit),
      Modifier.size(24.dp),
      stringResource(R.string.label_scanner_type_code),
      ScannerColors.content,
    )
  }
}
