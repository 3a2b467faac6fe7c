package com.veltavik.ui.search

import androidx.annotation.DrawableRes
import com.eltavo.route_optimiser.R

/**
 * An icon shown in a search suggestion.
 */
enum class SearchSuggestionIcon(
  @DrawableRes val iconRes: Int
) {
  /**
   * Drawable for a suggestion that adds a new stop.
   */
  Add(iconRes = R.drawable.pin_outline_add),

  /**
   * Drawable for a suggestion that updates an existing stop.
   */
  Update(iconRes = R.drawable.pin_outline)
}
