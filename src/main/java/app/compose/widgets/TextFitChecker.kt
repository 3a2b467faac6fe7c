/*
 * Tests whether a string fits a box by laying it out as a Compose Paragraph at the box width. Only
 * the font size changes between calls, so one checker can try several sizes.
 */
package app.compose.widgets

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import kotlin.math.roundToInt

class TextFitChecker(
  val density: Density,
  val fontFamilyResolver: FontFamily.Resolver,
  val maxWidth: Float,
  val maxHeight: Float,
  val currentStyle: TextStyle,
  val text: String,
  val maxLines: Int,
) {
  /**
   * Whether [text] laid out at [fontSize] stays within [maxHeight] and [maxLines].
   */
  fun fitsAtSize(fontSize: TextUnit): Boolean {
    val sizeStyle = TextStyle(fontSize = fontSize)
    val paragraph = Paragraph(
      text = text,
      style = currentStyle.plus(sizeStyle),
      constraints = Constraints(maxWidth = maxWidth.roundToInt()),
      density = density,
      fontFamilyResolver = fontFamilyResolver,
      maxLines = maxLines,
    )
    // Both checks are needed, because a paragraph cut off at maxLines can still be shorter than
    // maxHeight.
    return paragraph.height <= maxHeight && !paragraph.didExceedMaxLines
  }
}
