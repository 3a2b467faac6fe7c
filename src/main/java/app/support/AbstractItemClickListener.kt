/*
 * Base for click listeners on adapter items. Attach and detach are final no-ops, so subclasses
 * supply only onItemClick, which gets the view, position, manager and a possibly null item.
 */
package app.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.AdapterItem
import app.recycler.ItemManager

abstract class AbstractItemClickListener<Item : AdapterItem<out RecyclerView.ViewHolder>> : ItemListener<Item> {
  final override fun onViewAttached(holder: RecyclerView.ViewHolder) {
    // intentionally empty
  }

  final override fun onViewDetached(holder: RecyclerView.ViewHolder) {
    // intentionally empty
  }

  abstract fun onItemClick(v: View?, pos: Int, itemMgr: ItemManager<Item>, item: Item?)
}
