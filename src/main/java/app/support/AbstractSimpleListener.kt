/*
 * Listener base whose attach and detach hooks are final no-ops; subclasses implement only the
 * argument-free onEvent.
 */
package app.support

import androidx.recyclerview.widget.RecyclerView
import app.recycler.AdapterItem

abstract class AbstractSimpleListener<Item : AdapterItem<out RecyclerView.ViewHolder>> : ItemListener<Item> {
  final override fun onViewAttached(holder: RecyclerView.ViewHolder) {
    // intentionally empty
  }

  final override fun onViewDetached(holder: RecyclerView.ViewHolder) {
    // intentionally empty
  }

  abstract fun onEvent()
}
