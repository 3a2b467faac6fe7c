/*
 * Base selectable adapter holding a selected position, starting at NO_POSITION, and registering
 * item types into an optional ItemManager.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractSelectableAdapter<Item : AdapterItem<out RecyclerView.ViewHolder>> :
    SelectableAdapter<Item> {
    @JvmField
    var itemManager: ItemManager<Item>? = null

    @JvmField
    var selectedPosition = RecyclerView.NO_POSITION

    public fun registerItemTypes(items: Iterable<Item>) {
        // Without an itemManager, registration does nothing.
        val manager = itemManager ?: return
        // Register each item type once
        for (item in items) {
            // A negative index means absent; later duplicates never replace the first item.
            if (manager.getTypes().indexOfKey(item.type) < 0) {
                manager.getTypes().put(item.type, item)
            }
        }
    }

    public override fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }
}
