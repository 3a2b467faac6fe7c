package app.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One choice of an options dialog: the [value] reported when it is picked, its texts and icon, and
 * whether it is shown selected or can be picked at all.
 */
data class DialogOption<T>(
  val value: T,
  @StringRes val titleRes: Int,
  @StringRes val subtitleRes: Int? = null,
  @DrawableRes val iconRes: Int? = null,
  val selected: Boolean = false,
  val enabled: Boolean = true,
)
