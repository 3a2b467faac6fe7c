/*
 * Holds the colours a chip draws with. The two-colour constructor reuses the text colour for the
 * icon. Default builds all three from the current theme's chip attributes.
 */
package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.eltavo.route_optimiser.R

data class ChipColors(
  val backgroundColor: Color,
  val textColor: Color,
  val iconColor: Color
) {
  constructor(
    backgroundColor: Color,
    textColor: Color
  ) : this(backgroundColor, textColor, textColor)

  companion object {
    val Default: ChipColors
      // Resolves the attributes from LocalContext on each get, so the colours follow whatever
      // theme that context carries.
      @Composable
      get() = ChipColors(
        backgroundColor = Color(LocalContext.current.resolveAttributeData(R.attr.colorChipBackground)),
        textColor = Color(LocalContext.current.resolveAttributeData(R.attr.colorChipText)),
        iconColor = Color(LocalContext.current.resolveAttributeData(R.attr.colorChipIcon)),
      )
  }
}
