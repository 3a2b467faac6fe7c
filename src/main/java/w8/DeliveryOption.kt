package w8

import androidx.annotation.DrawableRes
import app.text.TextResource
import com.veltavik.core.entity.PackageState

/** One outcome the delivery screen offers: its label and icon, and the package state it records. */
data class DeliveryOption(
  val label: TextResource,
  val packageState: PackageState,
  @DrawableRes val iconRes: Int,
)
