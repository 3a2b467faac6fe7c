/*
 * A single round Surface that works as a clickable shutter, with an accessibility label taken from
 * a string resource.
 */
package com.veltavik.ui.scanner.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R

/** The scanner's shutter: a white ring that reads the label in view. */
@Composable
fun CaptureButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
  // The string is read here because stringResource is composable and the semantics lambda is not.
  val description = stringResource(R.string.label_scanner_capture)
  // A 72dp circle with a 4dp white border and a 30% white fill. Its content is empty, so the whole
  // button is the Surface itself.
  Surface(
    onClick = onClick,
    modifier = modifier.size(72.dp).semantics { contentDescription = description },
    shape = CircleShape,
    color = Color.White.copy(alpha = 0.3f),
    border = BorderStroke(4.dp, Color.White),
  ) {}
}
