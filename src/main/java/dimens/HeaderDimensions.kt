/*
 * Holds the default header size of sixty density-independent pixels.
 */
package dimens

import androidx.compose.ui.unit.dp

object HeaderDimensions {

  val DefaultSize = 60.dp
}
