/*
 * Extension aliases that map extra theme names onto existing MainColor, CircuitShapes and
 * CircuitTypeScale members. The shape invoke indexes a list of five shapes, so level must be 0 to
 * 4 or it throws IndexOutOfBoundsException.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

// Further names the general field and the delivery screen read the theme under.
val MainColor.disabledBackground: Color get() = faint
val MainColor.warning: Color get() = idle
internal val CircuitShapes.rectangularField: Shape get() = small
internal val CircuitTypeScale.subtitle: TextStyle get() = medium

/** The shapes by size, 0 the sharpest. */
internal operator fun CircuitShapes.invoke(level: Int): Shape = listOf(sharp, extraSmall, small, medium, large)[level]
internal val CircuitShapes.Large: Shape get() = large
