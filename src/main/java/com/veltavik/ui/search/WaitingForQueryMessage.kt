package com.veltavik.ui.search

import androidx.annotation.StringRes
import com.eltavo.route_optimiser.R

/**
 * The message shown while waiting for a query.
 */
enum class WaitingForQueryMessage(
  @StringRes val messageRes: Int
) {
  /**
   * Empty-state text for a normal search.
   */
  Search(
    messageRes = R.string.search_empty_state
  ),

  /**
   * Empty-state text while updating.
   */
  Update(
    messageRes = R.string.search_update_empty_state
  )
}
