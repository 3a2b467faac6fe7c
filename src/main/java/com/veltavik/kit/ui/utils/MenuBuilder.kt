/*
 * Builds and shows an anchored PopupMenu through chained calls that each return the same builder.
 * Items come from an inflated menu resource or are added one by one with generated ids. One click
 * listener serves both: it runs the callback stored for the clicked item's id, then the shared
 * selection callback.
 */
package com.veltavik.kit.ui.utils

import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu

class MenuBuilder(
    view: View,
    gravity: Int = Gravity.NO_GRAVITY
) {

    private var popupMenu: PopupMenu = PopupMenu(view.context, view, gravity)
    private val itemCallbacks = LinkedHashMap<Int, () -> Unit>()
    private var selectionCallback: (Int) -> Unit = {}

    init {
        // For each click, an item added by addItem runs its own callback first; every item,
        // inflated or added, then reaches selectionCallback with its id.
        popupMenu.setOnMenuItemClickListener { item ->
            itemCallbacks[item.itemId]?.invoke()
            selectionCallback(item.itemId)
            // Returning false reports the click as not handled to the menu framework.
            return@setOnMenuItemClickListener false
        }
    }

    fun inflateMenu(@MenuRes menuRes: Int, callback: (Int) -> Unit): MenuBuilder {
        popupMenu.inflate(menuRes)
        // Only one selection callback is kept, so a later inflateMenu call replaces the earlier
        // callback.
        selectionCallback = callback
        return this
    }

    fun addItem(@StringRes title: Int, callback: () -> Unit): MenuBuilder {
        // The generated id keys itemCallbacks, so it must match the id given to the menu item.
        val id = View.generateViewId()
        popupMenu.menu.add(Menu.NONE, id, 0, title)
        itemCallbacks[id] = callback
        return this
    }

    fun setItemTitle(id: Int, @StringRes newTitle: Int): MenuBuilder {
        // An id not present in the menu is ignored without error; setItemVisible does the same.
        popupMenu.menu.findItem(id)?.setTitle(newTitle)
        return this
    }

    fun setItemVisible(id: Int, visible: Boolean): MenuBuilder {
        popupMenu.menu.findItem(id)?.isVisible = visible
        return this
    }

    fun show() {
        popupMenu.show()
    }

}
