/*
 * Describes one vehicle-type choice in a dialog: the type, its title and icon resources, and an
 * optional description.
 */
package app.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltavik.core.entity.VehicleType

data class VehicleTypeDialogOption(
  val type: VehicleType,
  @StringRes val title: Int,
  @StringRes val description: Int?,
  @DrawableRes val icon: Int
)
