/*
 * Wraps a PopupMenu anchored at the top-end of the given view. On each click it first runs the
 * action registered under the item id in actions, then passes that id to onItemSelected.
 */
package com.veltavik.kit.ui.utils

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu

public class MenuHolder(view: View) {
  public var menu: PopupMenu = PopupMenu(
    view.context,
    view,
    Gravity.TOP or Gravity.END
  )

  public var onItemSelected: (itemId: Int) -> Unit = { }

  public val actions: LinkedHashMap<Int, () -> Unit> = LinkedHashMap()

  init {
    menu.setOnMenuItemClickListener { item ->
      onMenuItemClicked(item)
      // Reports every click as handled, even for ids with no registered action.
      true
    }
  }

  private fun onMenuItemClicked(item: MenuItem) {
    val itemAction = actions[item.itemId]
    itemAction?.invoke()

    onItemSelected(item.itemId)
  }
}
