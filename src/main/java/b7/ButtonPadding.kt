/*
 * Shares two PaddingValues for buttons; each sets only horizontal insets, so top and bottom stay
 * zero.
 */
package b7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Content paddings a text button takes: the regular 16 dp sides, or a compact 12 dp for chips. */
object ButtonPadding {
  val Default = PaddingValues(horizontal = 16.dp)
  val Compact = PaddingValues(horizontal = 12.dp)
}
