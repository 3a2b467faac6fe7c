/*
 * Draws text at the largest font size, between a minimum and a maximum, that passes the checker's
 * fitsAtSize test against the space its box allows. Inside BoxWithConstraints it merges the
 * explicit style arguments into one style. It then picks a size, remembered per text, bounds,
 * constraints, style, maxLines, density and font resolver: the maximum if it passes, a binary
 * search if only the minimum passes, or the minimum if even that fails. The chosen size is laid
 * over the merged style and handed to Text, which ellipsizes whatever still overflows.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextLayoutResult
import app.compose.widgets.TextFitChecker

@Composable
fun AutoResizeText(
  text: String,
  minTextSize: TextUnit,
  modifier: Modifier = Modifier,
  maxLines: Int = 1,
  color: Color = Color.Unspecified,
  fontStyle: FontStyle? = null,
  fontWeight: FontWeight? = null,
  fontFamily: FontFamily? = null,
  textAlign: TextAlign? = null,
  textStyle: TextStyle = LocalTextStyle.current,
  maxTextSize: TextUnit = textStyle.fontSize,
  onTextLayout: (TextLayoutResult) -> Unit = {},
) {
  // Both bounds must be positive, ordered, specified and of the same unit type, because the search
  // below does arithmetic on their raw values and rebuilds sizes with the minimum's type.
  require(minTextSize > 0.sp) { "Min text size should above zero" }
  require(minTextSize < maxTextSize) { "Min text size should be smaller then max text size" }
  require(!minTextSize.isUnspecified && !maxTextSize.isUnspecified) { "Cannot perform operation for Unspecified type." }
  require(minTextSize.type == maxTextSize.type) {
    "Cannot perform operation for ${minTextSize.type} and ${maxTextSize.type}"
  }

  BoxWithConstraints(modifier = modifier) {
    // Explicit arguments win over textStyle, and the font size starts at the maximum until the
    // search replaces it.
    val original = textStyle.copy(
      color = color,
      fontSize = maxTextSize,
      fontWeight = fontWeight ?: textStyle.fontWeight,
      fontStyle = fontStyle ?: textStyle.fontStyle,
      fontFamily = fontFamily ?: textStyle.fontFamily,
      textAlign = textAlign ?: textStyle.textAlign,
    )
    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // The size is recalculated when the text, the size bounds, the constraints, the style or
    // maxLines change.
    val fontSize = remember(text, minTextSize, maxTextSize, maxWidth, maxHeight, original, maxLines, density, fontFamilyResolver) {
      with(
        TextFitChecker(
          density = density,
          fontFamilyResolver = fontFamilyResolver,
          maxWidth = with(density) { maxWidth.toPx() },
          maxHeight = with(density) { maxHeight.toPx() },
          currentStyle = original,
          text = text,
          maxLines = maxLines,
        )
      ) {
        when {
          fitsAtSize(minTextSize) -> {
            // Biggest font size fits - done
            when {
              fitsAtSize(maxTextSize) -> maxTextSize
              else -> {
                // Binary search
                var max = maxTextSize.value
                var min = minTextSize.value
                // The loop keeps min at a passing size and max at a failing one. With bounds 10
                // and 30, 20 passes so min becomes 20, then 25 fails so max becomes 25, and
                // halving continues until the gap is at most 1. It returns min, which may sit up
                // to one unit below the largest passing size.
                while (max - min > 1.0f) {
                  val median = min + (max - min) / 2
                  if (fitsAtSize(TextUnit(median, minTextSize.type))) {
                    min = median
                  } else {
                    max = median
                  }
                }
                TextUnit(min, minTextSize.type)
              }
            }
          }
          else -> {
            // Smallest font size doesn't fit at all - done now
            minTextSize
          }
        }
      }
    }

    val calculatedTextStyle = original.let { it + TextStyle(fontSize = fontSize) }
    Text(
      color = color,
      text = text,
      textAlign = textAlign,
      overflow = TextOverflow.Ellipsis,
      maxLines = maxLines,
      style = calculatedTextStyle,
      onTextLayout = onTextLayout,
    )
  }
}
