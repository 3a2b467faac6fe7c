/*
 * Declares the two ViewHolder callbacks, attach and detach, that every item listener must
 * implement.
 */
package app.support

import androidx.recyclerview.widget.RecyclerView
import app.recycler.AdapterItem

interface ItemListener<Item : AdapterItem<out RecyclerView.ViewHolder>> {
  fun onViewAttached(holder: RecyclerView.ViewHolder)

  fun onViewDetached(holder: RecyclerView.ViewHolder)
}
