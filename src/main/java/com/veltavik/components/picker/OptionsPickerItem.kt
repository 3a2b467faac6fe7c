package com.veltavik.components.picker

import androidx.annotation.DrawableRes
import app.text.TextResource

/**
 * One option of [OptionsPickerScreen]: its title and description, the icon shown before them, and
 * what choosing it does.
 */
data class OptionsPickerItem(
  val title: TextResource,
  val description: TextResource,
  @DrawableRes val icon: Int,
  val onSelect: () -> Unit,
)
