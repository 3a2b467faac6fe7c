/*
 * Names the corner shapes screens use, from square through 4, 8, 12 and 20 dp radii to fully
 * round, and maps extra names onto those same instances.
 */
package app.theme2

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

internal object CircuitShapes {
    val sharp: Shape = RectangleShape
    val extraSmall = RoundedCornerShape(4.dp)
    val small = RoundedCornerShape(8.dp)
    val medium = RoundedCornerShape(12.dp)
    val large = RoundedCornerShape(20.dp)
    /**
     * CornerSize(50) is a percentage of the shape's shorter side, so a 40 dp tall button gets 20
     * dp corners and a square becomes a circle.
     */
    val pill = RoundedCornerShape(CornerSize(50))

    /** The corner radius of a sheet's rounded edge. */
    object CircuitDimensDefaults {
        val cornerRadius = 12.dp
    }

    // The other names screens read for these shapes.
    val button = small
    val textField = small
    val rounded = small
    val roundedCorner = small
    val card = medium
    val round = pill
    val circle = pill
    val dot = pill
    val iconButton = pill
    val avatar = pill
}
