/*
 * Maps each StopColor to a fixed Color for drawing and to a localized name from string resources.
 * Both whens are expressions over the enum and must be exhaustive, so adding a StopColor fails
 * compilation until each of them gets a branch.
 */
package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.eltavo.route_optimiser.R
import com.veltavik.core.entity.StopColor

/** The shade and the name that the UI shows for each stop colour. */
object ResourceColors {

  @Composable
  fun stopColor(color: StopColor): Color = when (color) {
    StopColor.RED -> Color(0xFFE53935)
    StopColor.ORANGE -> Color(0xFFFB8C00)
    StopColor.YELLOW -> Color(0xFFFDD835)
    StopColor.GREEN -> Color(0xFF43A047)
    StopColor.BLUE -> Color(0xFF1E88E5)
    StopColor.PURPLE -> Color(0xFF8E24AA)
    StopColor.PINK -> Color(0xFFD81B60)
    StopColor.GREY -> Color(0xFF757575)
  }

  /**
   * Must run inside a composition, because stringResource reads the resources of the composition's
   * current context.
   */
  @Composable
  fun name(color: StopColor): String = stringResource(
    when (color) {
      StopColor.RED -> R.string.stop_color_red
      StopColor.ORANGE -> R.string.stop_color_orange
      StopColor.YELLOW -> R.string.stop_color_yellow
      StopColor.GREEN -> R.string.stop_color_green
      StopColor.BLUE -> R.string.stop_color_blue
      StopColor.PURPLE -> R.string.stop_color_purple
      StopColor.PINK -> R.string.stop_color_pink
      StopColor.GREY -> R.string.stop_color_grey
    }
  )
}
