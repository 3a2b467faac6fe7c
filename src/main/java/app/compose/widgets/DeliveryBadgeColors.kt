/*
 * Pairs a badge background with its content colour, both read from LocalCircuitColors. Each
 * factory takes the surface background and primary foreground of one palette group. Every factory
 * reads the theme, so each must be called during composition.
 */
package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.veltavik.kit.compose.theme.LocalCircuitColors

data class DeliveryBadgeColors(
  val backgroundColor: Color,
  val contentColor: Color
) {
  /** The theme's badge colours, as the stop detail header picks them for each outcome. */
  companion object {
    @Composable
    fun success() = LocalCircuitColors.current.let {
      DeliveryBadgeColors(it.background.success.surface, it.foreground.success.primary)
    }

    @Composable
    fun failure() = LocalCircuitColors.current.let {
      DeliveryBadgeColors(it.background.critical.surface, it.foreground.critical.primary)
    }

    @Composable
    fun warning() = LocalCircuitColors.current.let {
      DeliveryBadgeColors(it.background.warning.surface, it.foreground.warning.primary)
    }

    /**
     * Unlike the other three, this is a property, but it still reads the theme afresh on each get.
     */
    val Brand: DeliveryBadgeColors
      @Composable get() = LocalCircuitColors.current.let {
        DeliveryBadgeColors(it.background.brand.surface, it.foreground.brand.primary)
      }
  }
}
